/*
 * Reads the verification flag and, only for verified users, the phone from the data object.
 */
package com.zenromex.cskz.busi.request;

import android.util.Log;

public class IsVerifyResponse extends BaseResponse {
	
	private boolean verified = false;
	private String phone = null;
	
	public IsVerifyResponse(String rawResponse) {
		super(rawResponse);
		try {
			if (dataJson != null) {
				this.verified = dataJson.getBoolean("isVerify");
				// For an unverified user phone stays null. A missing isVerify key throws, is
				// logged, and leaves verified false.
				if (verified) {
					phone = dataJson.getString("phone");
				}
			}
		} catch (Throwable e) {
			Log.e("GetIsVerifyResponse", e.getMessage());
		}

	}
	
	public boolean isVerified() {
		return verified;
	}
	
	public String getPhone() {
		return phone;
	}
}
