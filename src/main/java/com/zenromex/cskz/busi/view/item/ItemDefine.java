/*
 * Fixed set of row descriptions for settings-style lists. Each constant carries a label, an
 * optional icon before it, an optional value text, an icon after the value and a place code that
 * ItemHolder.bind switches on. The ResourceUtil lookups run once, when the enum class is first
 * initialized. The value text and a click listener can be changed at run time, and because each
 * constant is a single shared instance, such a change shows up in every list that displays that
 * constant.
 */
package com.zenromex.cskz.busi.view.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenromex.cskz.busi.utils.AppInfo;
import com.zenromex.cskz.busi.utils.ResourceUtil;

/**
 * 常量属性定义类
 * 
 * 
 */
public enum ItemDefine {

	/**
	 * 重置手机号码
	 */
	ResetPhone(ResourceUtil.getString2(2131427587), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1001),
	/**
	 * 重置密码
	 */
	ResetLoginPwd(ResourceUtil.getString2(2131427586), null,
			null, ResourceUtil.getDrawable2(2130837592),
			1004),
	/**
	 * 重置支付密码
	 */
	ResetPayPwd(ResourceUtil.getString2(2131427585), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),
	/**
	 * 绑定卡
	 */
	BindCard(ResourceUtil.getString2(2131427451), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),
	/**
	 * 解绑卡
	 */
	UnBindCard(ResourceUtil.getString2(2131427452), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1002),

	/**
	 * 客服
	 */
	KEFU_PHONE(ResourceUtil.getString2(2131427600),
			ResourceUtil.getDrawable2(2130837606), "55500",
			ResourceUtil.getDrawable2(2130837592),
			1001),
	KEFU_MAIL(ResourceUtil.getString2(2131427601),
			ResourceUtil.getDrawable2(2130837604),
			"service@mail.example",
			ResourceUtil.getDrawable2(2130837592),
			1004),
	KEFU_ONLINE(ResourceUtil.getString2(2131427602),
			ResourceUtil.getDrawable2(2130837605), "",
			ResourceUtil.getDrawable2(2130837592),
			1002),
	/**
	 * 帮助中心
	 */
	HELPCENTER(ResourceUtil.getString2(2131427594), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1001),
	/**
	 * With place code 1004, bind shows both the prefix and suffix icon views and hides both
	 * spacers and the divider.
	 */
	FORNEW(ResourceUtil.getString2(2131427595), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),
	ContactUs(ResourceUtil.getString2(2131427596), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),

	/**
	 * 关于应用
	 */
	About(ResourceUtil.getString2(2131427597), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),
	/** 版本号 **/
	Version(ResourceUtil.getString2(2131427598), null, "V"
			+ AppInfo.getVersionName(), ResourceUtil.getDrawable2(2130837592),
			1002),
	BUYRECORD(ResourceUtil.getString2(2131427363), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1001),
	/** 我的交易 */
	FLOW(ResourceUtil.getString2(2131427364), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),
	/** 评估系统 */
	PINGGU(ResourceUtil.getString2(2131427368), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),
	/** 我的设置 */
	SETTING(ResourceUtil.getString2(2131427367), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1004),
	/** 关于我们 */
	ABOUTUS(ResourceUtil.getString2(2131427365), null, null,
			ResourceUtil.getDrawable2(2130837592),
			1002);

	private String name = null;
	private Drawable nameIcon = null;
	private String value = null;
	private Drawable valueIcon = null;
	/**
	 * The only constructor always overwrites this default; 1005 is the code that bind renders with
	 * spacers on both sides and an invisible divider.
	 */
	private int placeType = 1005;
	/**
	 * Not a constructor argument, so it stays null until setValueClickListener is called, and
	 * until then bind leaves the value text not clickable.
	 */
	private View.OnClickListener valueClickListener = null;

	private ItemDefine(String name, Drawable nameIcon, String value,
			Drawable valueIcon, int placeType) {
		this.name = name;
		this.nameIcon = nameIcon;
		this.value = value;
		this.valueIcon = valueIcon;
		this.placeType = placeType;
	}

	public String getName() {
		return name;
	}

	public Drawable getNameIcon() {
		return nameIcon;
	}

	public int getPlaceType() {
		return placeType;
	}

	public String getValue() {
		return value;
	}

	public Drawable getValueIcon() {
		return valueIcon;
	}

	public View.OnClickListener getValueOnClickListener() {
		return valueClickListener;
	}

	/**
	 * Writes into the shared constant, so every later bind of this constant shows the new text;
	 * rows already on screen change only after the adapter is notified, for example by calling
	 * setItems again.
	 */
	public void setValue(String v) {
		this.value = v;
	}

	public void setValueClickListener(View.OnClickListener listener) {
		this.valueClickListener = listener;
	}
}
