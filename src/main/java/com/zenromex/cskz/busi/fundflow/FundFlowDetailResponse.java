/*
 * Parses the data object of a server reply into one FundFlowDetail after the base class has split
 * out dataJson. A JSON error while parsing replaces the reply's code with "L103" and a resource
 * message, and leaves detail null.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import org.json.JSONException;

public class FundFlowDetailResponse extends BaseResponse {
	private FundFlowDetail detail = null;

	public FundFlowDetailResponse(String response) {
		super(response);

		if (dataJson != null) {
			try {
				parseDetail();
			} catch (JSONException e) {
				code = "L103";
				message = ResourceUtil.getString2(2131427410);
				e.printStackTrace();
			}
		}
	}

	protected void parseDetail() throws JSONException {
		if (dataJson != null) {
			detail = new FundFlowDetail();
			detail.fromJson(dataJson);
		}
	}

	public FundFlowDetail getDetail() {
		return detail;
	}
}
