/*
 * Carries no parsed fields of its own. It returns the code and mobile that the request sent, so
 * the caller gets them together with the server's result.
 */
package com.zenromex.cskz.busi.request;

/**
 * 校验验证码响应
 *
 */
public class CheckVerifyCodeResponse extends BaseResponse {
	private String phoneVerify = null;
	private String mobile = null;
	
	public CheckVerifyCodeResponse(String jsonData, String req_url, String phoneVerify, String mobile) {
		super(jsonData, req_url);
		
		this.phoneVerify = phoneVerify;
		this.mobile = mobile;
	}

	/**
	 * 返回手机验证码
	 */
	public String getPhoneVerify() {
		return phoneVerify;
	}

	/**
	 * 返回手机号
	 */
	public String getMobile() {
		return mobile;
	}
}
