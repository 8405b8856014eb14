/*
 * Wraps the amount-check reply; only the base status is read.
 */
package com.zenromex.cskz.busi.request;

/**
 * 小额度校验响应
 *
 */
public class VerifyAmountResponse extends BaseResponse {

	public VerifyAmountResponse(String jsonData) {
		super(jsonData);
	}
}
