/*
 * Wraps the pay-password reply; only the base status is available.
 */
package com.zenromex.cskz.busi.request;

/**
 * 设置支付密码响应
 *
 */
public class RegistPayPwdByPhoneResponse extends BaseResponse {

	public RegistPayPwdByPhoneResponse(String jsonData) {
		super(jsonData);
	}
}
