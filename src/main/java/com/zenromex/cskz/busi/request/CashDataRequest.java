/*
 * Requests the withdrawal data. The url given to the constructor is passed on to CashDataResponse
 * through newResponse, while getUrl returns the cash-data path under the configured base URL.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

/**
 * 获取提现信息请求
 *
 */
public class CashDataRequest extends BaseRequest {

	public CashDataRequest(String url) {
		super(url);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
				.append("/charge/getCashData").toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}

	public CashDataResponse newResponse(String jsonData) {
		return new CashDataResponse(jsonData, url);
	}
}
