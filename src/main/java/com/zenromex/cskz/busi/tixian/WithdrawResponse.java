/*
 * Parsed result of a withdrawal: the base class reads the JSON, and this class adds the new
 * balance string from the data field "amt". A JSONException while reading it turns the response
 * into a failure with code L103 and the generic request-failed message.
 */
package com.zenromex.cskz.busi.tixian;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import org.json.JSONException;

public class WithdrawResponse extends BaseResponse {
	private String amount = null;
	
	public WithdrawResponse(String jsonObject) {
		super(jsonObject);
		
		// With no data object the amount stays null.
		if (this.dataJson != null) {
			try {
				this.readAmount();
			} catch (JSONException e) {
				this.code = "L103";
				this.message = ResourceUtil.getString2(R.string.request_failed);
				e.printStackTrace();
			}
		}
	}
	
	private void readAmount() throws JSONException {
		if (dataJson == null) return;
		if (dataJson.has("amt")) {
			this.amount = dataJson.getString("amt");
		}
	}

	public String getAmount() {
		return amount;
	}
}
