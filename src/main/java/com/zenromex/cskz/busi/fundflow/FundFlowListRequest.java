/*
 * Builds a paged request for fund flow records and sends it to the record list path under the
 * configured base URL. Each request asks for 20 records per page, with record id 0 and the type's
 * request value. Replies are parsed into FundFlowListResponse.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

import org.apache.http.message.BasicNameValuePair;

public class FundFlowListRequest extends BaseRequest {
	public FundFlowListRequest(FundFlowType type, int page) {
		paramList.add(new BasicNameValuePair("currentPage",
				String.valueOf(page)));
		paramList.add(new BasicNameValuePair("pageSize", "20"));
		paramList.add(new BasicNameValuePair("recordId", "0"));
		paramList.add(new BasicNameValuePair("type",
				String.valueOf(type.getRequestValue())));
	}

	@Override
	public BaseResponse parseResponse(String response) {
		return newResponse(response);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/user/getRecordList";
	}

	/**
	 * Returns the concrete FundFlowListResponse, whereas parseResponse hands the same object back
	 * as a BaseResponse.
	 */
	public FundFlowListResponse newResponse(String body) {
		return new FundFlowListResponse(body);
	}
}
