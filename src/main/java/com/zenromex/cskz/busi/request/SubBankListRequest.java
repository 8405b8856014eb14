/*
 * Builds the request for a bank's sub-branch list. The constructor puts one combined key into the
 * inherited parameter list, getUrl names the endpoint under the configured base URL, and
 * parseResponse wraps the returned JSON in a BankListResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 查询支行列表请求（SubBank）
 * 
 */
public class SubBankListRequest extends BaseRequest {

	public SubBankListRequest(String bankCode, String bankId) {
		super();
		
		// The key is bankCode, an underscore, then bankId: bankCode "0102" with bankId "7" gives
		// "0102_7". A null part becomes the text "null".
		paramList.add(new BasicNameValuePair("bankCodeKey", new StringBuilder(String.valueOf(bankCode)).append("_").append(bankId).toString()));
	}
	
	public BankListResponse newResponse(String jsonData) {
		return new BankListResponse(jsonData);
	}
	
	@Override
	public String getUrl() {
		// String.valueOf turns a null base URL into the text "null" rather than failing here.
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/bank/getBankListById")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
