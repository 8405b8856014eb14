/*
 * Login request that LoginActivity posts on the event bus: the constructor fills the form
 * parameters, getUrl points at the server's /login/userLogin endpoint, and parseResponse builds a
 * LoginResponse.
 */
package com.zenromex.cskz.busi.login;

import android.os.Build;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

import org.apache.http.message.BasicNameValuePair;

public class LoginRequest extends BaseRequest {
	private String userName = null;
	private String password = null;

	public LoginRequest(String userName, String password, String vcode) {
		paramList.add(new BasicNameValuePair("userName", userName));
		String pwdStr=password;
		paramList.add(new BasicNameValuePair("password", pwdStr));
		paramList
				.add(new BasicNameValuePair("sourceName", Build.MODEL));
		// The vcode parameter is sent only when a non-empty captcha was supplied; null and empty
		// are treated the same.
		if (vcode != null && vcode.length() > 0) {
			paramList.add(new BasicNameValuePair("vcode", vcode));
		}
		// Kept so parseResponse can hand them to LoginResponse, which saves them when an account
		// is parsed.
		this.userName = userName;
		this.password = password;
	}

	public LoginResponse createResponse(String responseText) {
		return new LoginResponse(responseText, userName, password);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl()
				+ "/login/userLogin";
	}

	@Override
	public BaseResponse parseResponse(String responseText) {
		return createResponse(responseText);
	}

}
