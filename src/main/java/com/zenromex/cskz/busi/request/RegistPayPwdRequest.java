/*
 * Sets the payment password by posting the phone verification code and the new password, in that
 * order, to the register pay-password endpoint. The reply becomes a RegistPayPwdResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 设置支付密码请求
 *
 */
public class RegistPayPwdRequest extends BaseRequest {

	public RegistPayPwdRequest(String phoneVerify, String payPwd) {
		super();
		
		// Uses the same path as RegistPayPwdByPhoneRequest, which spells the code key as
		// phoneverify.
		paramList.add(new BasicNameValuePair("phoneVerify", phoneVerify));
		paramList.add(new BasicNameValuePair("payPwd", payPwd));
	}

	public RegistPayPwdResponse newResponse(String jsonData) {
		return new RegistPayPwdResponse(jsonData);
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
