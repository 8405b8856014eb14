/*
 * Logs in the same way as LoginRequest, to the same endpoint, but carries another request along.
 * LoginWithNextResponse hands that request back to the caller once the login reply has been
 * parsed.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import android.os.Build;

import org.apache.http.message.BasicNameValuePair;

/**
 * 登录并响应后续请求
 *
 */
public class LoginWithNextRequest extends BaseRequest {
	private BaseRequest nextRequest = null;
	
	public LoginWithNextRequest(String userName, String password, BaseRequest nextRequest) {
		super();
		
		// Unlike LoginRequest, the common parameters are added here before the credentials.
		addCommonParams();
		paramList.add(new BasicNameValuePair("userName", userName));
		paramList.add(new BasicNameValuePair("password", password));
		
		// 手机型号			
		String sourceName = Build.MODEL;
		paramList.add(new BasicNameValuePair("sourceName", sourceName));
		
		// The follow-up request is only stored and is not sent to the server.
		this.nextRequest = nextRequest;
	}

	public LoginWithNextResponse newResponse(String jsonData) {
		return new LoginWithNextResponse(jsonData, nextRequest);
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
