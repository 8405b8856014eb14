/*
 * Lays out the result screen shown on RegSuccessActivity after registration, card binding or
 * pay-password setup. The constructor's resultType chooses the navigation title, the message and
 * the button labels. All three buttons and the back icon report clicks to the activity, which
 * identifies them with the isXxx predicates.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

/**
 * 注册成功、开户成功 设置密码
 * */
public class RegSuccessView extends LoadingDialog{
	
	private RegSuccessActivity activity = null;
	private NavigationBar navigationBar = null;
	private View navigationBack = null;
	private TextView titleText = null;
	private Button primaryButton = null;
	private Button secondaryButton = null;
	private Button tertiaryButton = null;
	
	/**
	 * Any value other than 1, 2 or 3 matches no branch, so the layout's own texts remain and the
	 * tertiary button stays visible.
	 */
	public RegSuccessView(RegSuccessActivity activity, int resultType){
		super(activity);
		this.activity = activity;
		initViews(resultType);
	}
	
	/**
	 * 
	 * @param resultType 1->注册，2->绑定银行卡，3->密码设置
	 */
	private void initViews(int resultType){
		this.activity.setContentView(R.layout.reg_result);
		this.navigationBar = (NavigationBar) activity.findViewById(R.id.nav_bar);
		this.navigationBack = this.navigationBar.addBackIcon();
		this.navigationBack.setOnClickListener(activity);
		this.titleText = (TextView)activity.findViewById(R.id.rrt_title_text);
		this.primaryButton = (Button) activity.findViewById(R.id.rr_primary_button);
		this.secondaryButton = (Button) activity.findViewById(R.id.rr_secondary_button);
		this.tertiaryButton = (Button) activity.findViewById(R.id.rr_tertiary_button);
		this.primaryButton.setOnClickListener(activity);
		this.secondaryButton.setOnClickListener(activity);
		this.tertiaryButton.setOnClickListener(activity);
		// Each known type hides the tertiary button. Types 2 and 3 share button labels and differ
		// only in title and message.
		if(resultType == 1){
			this.navigationBar.setTitle("注册成功");
			this.titleText.setText("恭喜您，注册成功!");
			this.primaryButton.setText("绑定银行卡");
			this.secondaryButton.setText("随便看看");
			this.tertiaryButton.setVisibility(View.GONE);
		}else if(resultType == 2){
			this.navigationBar.setTitle("绑定银行卡成功");
			this.titleText.setText("恭喜您，绑定银行卡成功!");
			this.primaryButton.setText("去充值");
			this.secondaryButton.setText("查看理财产品");
			this.tertiaryButton.setVisibility(View.GONE);		
		}else if(resultType == 3){    //  密码设置成功
			this.navigationBar.setTitle("设置完成");
			this.titleText.setText("设置支付密码密码成功，请牢记");
			this.primaryButton.setText("去充值");
			this.secondaryButton.setText("查看理财产品");
			this.tertiaryButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Comparisons are by identity against the buttons found in initViews.
	 */
	boolean isPrimaryClick(View v) {
		return this.primaryButton == v;
	}
	
	boolean isSecondaryClick(View v) {
		return this.secondaryButton == v;
	}

	boolean isNavBack(View v) {
		return this.navigationBack == v;
	}
}
