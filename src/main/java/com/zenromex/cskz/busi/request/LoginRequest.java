/*
 * Logs a user in with name, password and the device model, and parses the reply into a
 * LoginResponse, which stores the account and the user status.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import android.os.Build;

import org.apache.http.message.BasicNameValuePair;

/**
 * 登录请求
 *
 */
public class LoginRequest extends BaseRequest {

	public LoginRequest(String model, String userName, String password) {
		// The model argument goes to the base constructor as the url, and newResponse passes that
		// url on. The device model sent as sourceName comes from Build.MODEL instead.
		super(model);
		
		paramList.add(new BasicNameValuePair("userName", userName));
		paramList.add(new BasicNameValuePair("password", password));
		
		// 手机型号			
		String sourceName = Build.MODEL;
		paramList.add(new BasicNameValuePair("sourceName", sourceName));
	}

	public LoginResponse newResponse(String jsonData) {
		return new LoginResponse(jsonData, url);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/login/userLogin")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
