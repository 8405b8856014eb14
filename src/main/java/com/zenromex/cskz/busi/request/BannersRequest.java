/*
 * Asks for the home page banner list: getUrl appends the banner path to the configured base URL,
 * and parseResponse hands the reply JSON to a new BannersResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

/**
 * 获取广告展示列表请求
 *
 */
public class BannersRequest extends BaseRequest {

	public BannersRequest() {
		super();
	}

	public BannersResponse newResponse(String jsonData) {
		return new BannersResponse(jsonData);
	}
	
	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/homePage/getBanners")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
