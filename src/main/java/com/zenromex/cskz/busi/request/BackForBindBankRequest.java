/*
 * Requests the bank-binding details already on file and parses the reply into
 * BackForBindBankResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class BackForBindBankRequest extends BaseRequest {

	public BackForBindBankResponse newResponse(String data) {
		return new BackForBindBankResponse(data);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/regist/backForBindBank";
	}

	@Override
	public BaseResponse parseResponse(String data) {
		return newResponse(data);
	}
}
