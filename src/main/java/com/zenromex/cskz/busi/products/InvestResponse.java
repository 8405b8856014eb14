/*
 * Wraps an invest reply. After BaseResponse parses the text, it reads the optional investAmount
 * from the data object and offers two checks on the result code.
 */
package com.zenromex.cskz.busi.products;

import org.json.JSONException;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;

public class InvestResponse extends BaseResponse {
	private String investAmount = null;

	public InvestResponse(String serverResponse) {
		super(serverResponse);
		if (dataJson != null) {
			try {
				if (dataJson.has("investAmount")) {
					investAmount = dataJson.getString("investAmount");
				}
			} catch (JSONException e) {
				// A data object that cannot be read sets code L103 and the server-error message,
				// so both checks below return false.
				this.code = "L103";
				this.message = ResourceUtil
						.getString2(R.string.server_error_server);
				e.printStackTrace();
			}

		}
	}

	public boolean isInvestSuccess() {
		if (StringUtil.isEmpty(code))
			return false;
		return code.equals("M02005");
	}
	
	public boolean isBalanceInsufficient() {
		if (StringUtil.isEmpty(code))
			return false;
		return code.equals("W00018");
	}

	/**
	 * Null when the data object had no investAmount key.
	 */
	public String getInvestAmount() {
		return investAmount;
	}
}
