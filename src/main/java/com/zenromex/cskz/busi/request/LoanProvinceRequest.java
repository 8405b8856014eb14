/*
 * Fetches the loan province list from the province path under the configured base URL. It sends no
 * parameters of its own, and the reply is parsed as a ProvinceResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

/**
 * 省份信息请求
 *
 */
public class LoanProvinceRequest extends BaseRequest {

	public LoanProvinceRequest() {}

	public ProvinceResponse newResponse(String jsonData) {
		return new ProvinceResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/loan/getLoanProvince")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
