/*
 * Builds the request for one loan's protocol list. The constructor adds the loan id parameter,
 * getUrl appends the protocol path to the configured base url, and parseResponse turns the raw
 * reply into a ProtocolListResponse.
 */
package com.zenromex.cskz.busi.products;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.config.ServerConfig;

/** 协议列表请求数据封装 */
public class ProtocolDataRequest extends BaseRequest {

	public ProtocolDataRequest(String productId) {
		super();
		// The product id is sent under the loanId key.
		this.paramList.add(new BasicNameValuePair("loanId", productId));
	}

	public ProtocolListResponse createProtocolResponse(final String rawData) {
		return new ProtocolListResponse(rawData);
	}

	@Override
	public String getUrl() {
		// String.valueOf turns a null base url into the text "null" instead of throwing.
		return String.valueOf(ServerConfig.getInstance().getBaseUrl())
				+ "/protocol/getProtocolData";
	}

	@Override
	public BaseResponse parseResponse(String rawData) {
		return createProtocolResponse(rawData);
	}

}
