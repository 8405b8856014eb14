/*
 * Pairs the parsed reply with the new password the request held, so callers can read both.
 */
package com.zenromex.cskz.busi.request;

public class NewPasswordResponse extends BaseResponse {
	private String newPassword = null;

	public NewPasswordResponse(String response, String pwd) {
		super(response);
		newPassword = pwd;
	}

	public String getNewPassword() {
		return newPassword;
	}

}
