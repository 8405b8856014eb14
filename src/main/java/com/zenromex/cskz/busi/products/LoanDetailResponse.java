/*
 * Wraps a loan-detail reply. Once BaseResponse has parsed the text, the data object is read into a
 * ProductDetail; a JSONException sets the code to L103 with the server-error message.
 */
package com.zenromex.cskz.busi.products;

import org.json.JSONException;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

public class LoanDetailResponse extends BaseResponse {

	private ProductDetail loanDetail = null;

	public LoanDetailResponse(String serverResponse) {
		super(serverResponse);

		if (dataJson != null) {
			try {
				parseLoanDetail();
			} catch (JSONException e) {
				this.code = "L103";
				this.message = ResourceUtil.getString2(R.string.server_error_server);
				e.printStackTrace();
			}
		}
	}

	private void parseLoanDetail() throws JSONException {

		if (dataJson != null) {
			loanDetail = new ProductDetail();
			loanDetail.fromJson(dataJson);
		}
	}

	/**
	 * Null when the reply had no data object.
	 */
	public ProductDetail getLoanDetailData() {
		return loanDetail;
	}
}
