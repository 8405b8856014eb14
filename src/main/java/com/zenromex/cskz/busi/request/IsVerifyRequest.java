/*
 * Asks whether the user is verified and parses the reply into IsVerifyResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class IsVerifyRequest extends BaseRequest {
	
	public IsVerifyResponse newResponse(String s) {
		return new IsVerifyResponse(s);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/regist/getIsVerify";
	}

	@Override
	public BaseResponse parseResponse(String data) {
		return newResponse(data);
	}
}
