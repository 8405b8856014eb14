/*
 * Posts one amount to the verify-amount endpoint under the register path and parses the reply as a
 * VerifyAmountResponse. The amount is sent as the caller's string, with no formatting or checks
 * here.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 小额度校验请求
 *
 */
public class VerifyAmountRequest extends BaseRequest {

	public VerifyAmountRequest(String amount) {
		super();
		
		paramList.add(new BasicNameValuePair("amount", amount));
	}
	
	public VerifyAmountResponse newResponse(String jsonData) {
		return new VerifyAmountResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/regist/verifyAmount")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
