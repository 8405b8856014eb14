/*
 * Wraps the pay-password reply; only the base status is available.
 */
package com.zenromex.cskz.busi.request;

/**
 * 设置支付密码响应
 *
 */
public class RegistPayPwdResponse extends BaseResponse {

	public RegistPayPwdResponse(String jsonData) {
		super(jsonData);
	}
}
