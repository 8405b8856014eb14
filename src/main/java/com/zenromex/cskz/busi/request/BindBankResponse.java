/*
 * Holds the bind-card reply with only what BaseResponse parses.
 */
package com.zenromex.cskz.busi.request;

public class BindBankResponse extends BaseResponse {

	public BindBankResponse(String rawResponse) {
		super(rawResponse);
	}
	
}
