/*
 * Requests a verification code for the payment password. It adds no parameters, and the url given
 * to the constructor is passed through newResponse into a VerifyCodeResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

/**
 * 发送支付密码验证码请求
 * 
 */
public class SendPayPwdVCodeRequest extends BaseRequest {

	public SendPayPwdVCodeRequest(String url) {
		super(url);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
				.append("/regist/sendVCodeForPayPwd").toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}

	public VerifyCodeResponse newResponse(String jsonData) {
		return new VerifyCodeResponse(jsonData, url);
	}
}
