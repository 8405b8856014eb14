/*
 * Posts loanId to the base URL plus /loan/getLoanDetail and parses the reply as a
 * LoanDetailResponse holding a ProductDetail.
 */
package com.zenromex.cskz.busi.products;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

public class LoanDetailRequest extends BaseRequest {

	public LoanDetailRequest(String loanId) {
		paramList.add(new BasicNameValuePair("loanId", loanId));
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/loan/getLoanDetail";
	}

	@Override
	public BaseResponse parseResponse(String content) {
		return newResponse(content);
	}

	/**
	 * Typed factory used by parseResponse; it returns the concrete class so callers need no cast.
	 */
	public LoanDetailResponse newResponse(String content) {

		return new LoanDetailResponse(content);
	}
}
