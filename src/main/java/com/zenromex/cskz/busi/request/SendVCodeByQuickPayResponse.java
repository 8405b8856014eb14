/*
 * Wraps the quick-pay code reply; both quick-pay code requests use it.
 */
package com.zenromex.cskz.busi.request;

/**
 * 绑定银行卡快捷支付发送验证码响应
 *
 */
public class SendVCodeByQuickPayResponse extends BaseResponse {

	public SendVCodeByQuickPayResponse(String jsonData) {
		super(jsonData);
	}
}
