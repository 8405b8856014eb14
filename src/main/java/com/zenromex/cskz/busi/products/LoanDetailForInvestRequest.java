/*
 * Asks for a loan's details for investing by posting loanId to the base URL plus
 * /loan/getLoanDetailForInverst, and wraps the reply as a LoanDetailForInvestResponse.
 */
package com.zenromex.cskz.busi.products;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

public class LoanDetailForInvestRequest extends BaseRequest {

	public LoanDetailForInvestRequest(String loanId) {
		paramList.add(new BasicNameValuePair("loanId", loanId));
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl()+ "/loan/getLoanDetailForInverst";
	}

	@Override
	public BaseResponse parseResponse(String content) {
		return newResponse(content);
	}

	/**
	 * Typed factory, so callers get LoanDetailForInvestResponse without casting.
	 */
	public LoanDetailForInvestResponse newResponse(String content) {

		return new LoanDetailForInvestResponse(content);
	}
}
