/*
 * Wraps the bind-card reply without extra fields; ModifyBankCardRequest uses it as well.
 */
package com.zenromex.cskz.busi.request;

/**
 * 绑定银行卡快捷支付响应
 *
 */
public class BindBankByQuickPayResponse extends BaseResponse {

	public BindBankByQuickPayResponse(String jsonData) {
		super(jsonData);
	}
}
