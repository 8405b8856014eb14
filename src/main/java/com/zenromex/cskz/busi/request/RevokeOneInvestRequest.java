/*
 * Revokes one investment by posting the loan id, investment id and password to the revoke-one
 * endpoint. The reply becomes a RevokeOneInvestResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 撤销单笔投资请求
 *
 */
public class RevokeOneInvestRequest extends BaseRequest {

	public RevokeOneInvestRequest(String loanId, String investId, String password) {
		super();
		
		// investId is what sets this request apart from RevokeMyInvestRequest, which sends only
		// loanId and password.
		paramList.add(new BasicNameValuePair("loanId", loanId));
		paramList.add(new BasicNameValuePair("investId", investId));
		paramList.add(new BasicNameValuePair("password", password));
	}

	public RevokeOneInvestResponse newResponse(String jsonData) {
		return new RevokeOneInvestResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/revokeInvest/revokeOneInvest")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
