/*
 * Holds the send-code reply with only what BaseResponse parses.
 */
package com.zenromex.cskz.busi.request;

public class SendVCodeResponse extends BaseResponse {

	public SendVCodeResponse(String rawResponse) {
		super(rawResponse);
	}
}
