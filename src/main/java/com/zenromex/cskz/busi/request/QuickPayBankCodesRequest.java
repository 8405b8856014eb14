/*
 * Requests the banks offered for quick pay and parses them into QuickPayBankCodesResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class QuickPayBankCodesRequest extends BaseRequest {

	public QuickPayBankCodesResponse newResponse(String data) {
		return new QuickPayBankCodesResponse(data);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/bank/getBankCodesForQuickPay";
	}

	@Override
	public BaseResponse parseResponse(String data) {
		return newResponse(data);
	}
}
