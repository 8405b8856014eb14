/*
 * Requests the bank list used when binding a card and parses the reply into BankCodesResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class BankCodesRequest extends BaseRequest {

	public BankCodesResponse newResponse(String data) {
		return new BankCodesResponse(data);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/bank/getBankCodes";
	}

	@Override
	public BaseResponse parseResponse(String data) {
		return newResponse(data);
	}
	
}
