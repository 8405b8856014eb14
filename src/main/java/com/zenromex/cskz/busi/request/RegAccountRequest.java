/*
 * Registers an account with nickname, password, phone, verification code and recommended value. It
 * keeps the nickname and password so that RegAccountResponse can save them as login credentials
 * when registration succeeds.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 注册账号请求
 *
 */
public class RegAccountRequest extends BaseRequest {
	/**
	 * These fields are read only by newResponse, which passes them on to the response.
	 */
	private String nickname = null;
	private String password = null;

	public RegAccountRequest(String nickname, String password, String phone,
			String phoneVerify, String recommended) {
		super();
		
		// All five parameters are added even when empty, unlike the optional fields of
		// SendVerifyCodeRequest.
		paramList.add(new BasicNameValuePair("nickname", nickname));
		paramList.add(new BasicNameValuePair("password", password));
		paramList.add(new BasicNameValuePair("phone", phone));
		paramList.add(new BasicNameValuePair("phoneVerify", phoneVerify));
		paramList.add(new BasicNameValuePair("recommended", recommended));
		
		this.nickname = nickname;
		this.password = password;
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}

	public RegAccountResponse newResponse(String jsonData) {
		return new RegAccountResponse(jsonData, nickname, password);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/regist/regAccount")
					.toString();
	}
}
