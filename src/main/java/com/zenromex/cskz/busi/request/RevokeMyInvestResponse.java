/*
 * Wraps the revoke-investment reply; only the base status applies.
 */
package com.zenromex.cskz.busi.request;

/**
 * 撤销我的投资响应
 *
 */
public class RevokeMyInvestResponse extends BaseResponse {

	public RevokeMyInvestResponse(String jsonData) {
		super(jsonData);
	}
}
