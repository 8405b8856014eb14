/*
 * Builds the form parameters for an invest call and sends it to the base URL plus
 * /invest/doInvest; the reply is wrapped as an InvestResponse.
 */
package com.zenromex.cskz.busi.products;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

public class InvestRequest extends BaseRequest {

	/**
	 * Parameters are added in a fixed order. Integer values are sent as their decimal text, so
	 * investUnit 5 becomes "5".
	 */
	public InvestRequest(String loanId, String payPwd, int investUnit,
			int buyLeftAll, String recommendCode) {
		paramList.add(new BasicNameValuePair("loanId", loanId));
		paramList.add(new BasicNameValuePair("recommendCode", recommendCode));
		paramList.add(new BasicNameValuePair("payPwd", payPwd));
		paramList.add(new BasicNameValuePair("investUnit", String
				.valueOf(investUnit)));
		paramList.add(new BasicNameValuePair("buyLeftAll", String
				.valueOf(buyLeftAll)));
	}
	
	/**
	 * Sends the same five parameters plus provinceCode. String.valueOf turns a null provinceCode
	 * into the text "null".
	 */
	public InvestRequest(String loanId, String payPwd, int investUnit,
			int buyLeftAll, String recommendCode,String provinceCode) {
		paramList.add(new BasicNameValuePair("loanId", loanId));
		paramList.add(new BasicNameValuePair("recommendCode", recommendCode));
		paramList.add(new BasicNameValuePair("payPwd", payPwd));
		paramList.add(new BasicNameValuePair("investUnit", String
				.valueOf(investUnit)));
		paramList.add(new BasicNameValuePair("buyLeftAll", String
				.valueOf(buyLeftAll)));
		paramList.add(new BasicNameValuePair("provinceCode", String
				.valueOf(provinceCode)));
	}

	@Override
	public BaseResponse parseResponse(String content) {
		return newResponse(content);
	}

	/**
	 * Returns the concrete InvestResponse, so callers holding this class skip the cast that
	 * parseResponse's BaseResponse type would need.
	 */
	public InvestResponse newResponse(String content) {
		return new InvestResponse(content);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/invest/doInvest";
	}
}
