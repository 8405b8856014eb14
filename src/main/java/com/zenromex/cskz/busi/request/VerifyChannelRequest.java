/*
 * Requests the bank-card verification channel and parses the reply into BankCardConfigResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class VerifyChannelRequest extends BaseRequest {
	
	public BankCardConfigResponse newResponse(String data) {
		return new BankCardConfigResponse(data);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/bank/getVerifyBankCardChannel";
	}
	
	 @Override
	    public BaseResponse parseResponse(String data) {

	        return newResponse(data);
	    }
}
