/*
 * Wraps the code reply and passes the request url to BaseResponse.
 */
package com.zenromex.cskz.busi.request;

/**
 * 发送验证码响应
 *
 */
public class VerifyCodeResponse extends BaseResponse {

	public VerifyCodeResponse(String jsonData, String req_url) {
		super(jsonData, req_url);
	}
}
