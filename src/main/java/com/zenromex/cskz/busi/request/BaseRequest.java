/*
 * Base for every request. The constructor fills paramList with the login token, when one exists,
 * followed by the common client parameters. Subclasses append their own fields and supply getUrl
 * and parseResponse. RequestDispatcher later reads getParams, signs and encrypts them, and hands
 * the reply to parseResponse. refreshToken lets a queued request pick up a new token after an
 * automatic re-login.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.AppInfo;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 公共请求类，补充了登录token和基本参数
 * 
 */
public abstract class BaseRequest implements Event {

	/**
	 * Set only by the one-argument constructor. The dispatcher takes the address from getUrl, not
	 * from this field.
	 */
	protected String url = null;
	protected List paramList = new ArrayList();
	/**
	 * Kept so that refreshToken can remove exactly the pair it added earlier instead of sending
	 * two tokens.
	 */
	private BasicNameValuePair tokenParam = null;

	public BaseRequest() {
		addToken();
		addCommonParams();
	}

	/**
	 * @param url
	 *            服务器请求地址
	 */
	public BaseRequest(String url) {
		this();
		this.url = url;
	}

	private String currentToken() {
		return AccountManager.getInstance().getData() == null ? null : AccountManager.getInstance().getData().getToken();
	}

	/**
	 * 请求地址
	 */
	public  abstract String getUrl();

	/**
	 * 子类实现消息解析
	 */
	public abstract BaseResponse parseResponse(String data);

	// 统一拼装参数
	protected void addToken() {
		if (!StringUtil.isEmpty(currentToken())) {
			tokenParam = new BasicNameValuePair("token", currentToken());
			paramList.add(tokenParam);
		}
	}

	protected void addCommonParams() {
		paramList.add(new BasicNameValuePair("channel", "02"));
		paramList.add(new BasicNameValuePair("channelNum", AppInfo.getChannelCode()));
		paramList.add(new BasicNameValuePair("channelName", AppInfo.getChannelName()));
		paramList.add(new BasicNameValuePair("version", AppInfo.getVersionName()));
		paramList.add(new BasicNameValuePair("sourceId", PhoneUtil.getUniqueId()));
		// The timestamp is taken when the request is built, not when it is sent.
		String time = String.valueOf(System.currentTimeMillis());
		paramList.add(new BasicNameValuePair("timestamp", time));
	}

	public void refreshToken() {
		if (!StringUtil.isEmpty(currentToken())) {
			if (tokenParam != null) {
				paramList.remove(tokenParam);
			}
			tokenParam = new BasicNameValuePair("token", currentToken());
			paramList.add(tokenParam);
		}
	}

	public List getParams(){
		return paramList;
	}
}
