/*
 * Wraps the revoke-one reply; only the base status applies.
 */
package com.zenromex.cskz.busi.request;

/**
 * 撤销单笔投资请求响应
 *
 */
public class RevokeOneInvestResponse extends BaseResponse {

	public RevokeOneInvestResponse(String jsonData) {
		super(jsonData);
	}
}
