/*
 * Sets the payment password by posting it with a phone code to the register pay-password endpoint,
 * and wraps the reply in a RegistPayPwdByPhoneResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 设置支付密码请求
 *
 */
public class RegistPayPwdByPhoneRequest extends BaseRequest {

	public RegistPayPwdByPhoneRequest(String payPwd, String phoneverify) {
		super();
		
		paramList.add(new BasicNameValuePair("payPwd", payPwd));
		// The code is sent under the lowercase key phoneverify, while RegistPayPwdRequest posts
		// phoneVerify to the same path.
		paramList.add(new BasicNameValuePair("phoneverify", phoneverify));
	}

	public RegistPayPwdByPhoneResponse newResponse(String jsonData) {
		return new RegistPayPwdByPhoneResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/regist/registPayPwd")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
