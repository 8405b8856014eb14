/*
 * Revokes the user's investment in a loan by posting the loan id and password to the revoke
 * endpoint. The reply is parsed as a RevokeMyInvestResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 撤销我的投资请求
 *
 */
public class RevokeMyInvestRequest extends BaseRequest {

	public RevokeMyInvestRequest(String loanId, String password) {
		super();
		
		// Unlike RevokeOneInvestRequest, no investId is sent, so this request names a loan but no
		// single investment.
		paramList.add(new BasicNameValuePair("loanId", loanId));
		paramList.add(new BasicNameValuePair("password", password));
	}

	public RevokeMyInvestResponse newResponse(String jsonData) {
		return new RevokeMyInvestResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/revokeInvest/revokeMyInvest")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
