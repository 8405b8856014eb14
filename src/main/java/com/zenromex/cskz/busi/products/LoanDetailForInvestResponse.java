/*
 * Turns a loan-detail-for-invest reply into a ProductInfo and a list of NamedLink protocols. The
 * constructor lets BaseResponse parse the text, then parseInvestInfo fills both fields. Any
 * JSONException replaces the code with L103 and the message with the server-error text.
 */
package com.zenromex.cskz.busi.products;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.NamedLink;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

public class LoanDetailForInvestResponse extends BaseResponse {

	private ProductInfo loanInvestInfo = null;
	private List protocolList = null;

	public LoanDetailForInvestResponse(String serverResponse) {
		super(serverResponse);

		if (dataJson != null) {
			try {
				parseInvestInfo();
			} catch (JSONException e) {
				this.code = "L103";
				this.message = ResourceUtil.getString2(R.string.server_error_server);
				e.printStackTrace();
			}
		}
	}

	/**
	 * protocolList stays null when the key is absent and becomes an empty list for an empty array.
	 * Entries keep the server's order. If parsing throws midway, the fields keep whatever was
	 * filled before the error.
	 */
	private void parseInvestInfo() throws JSONException {

		if (dataJson != null) {

			loanInvestInfo = new ProductInfo();
			loanInvestInfo.parseFromJson(dataJson);

			if (dataJson.has("protocolList")) {
				JSONArray protocolJsonArray = dataJson
						.getJSONArray("protocolList");
				if (protocolJsonArray != null) {
					protocolList = new ArrayList();
					for (int i = 0; i < protocolJsonArray.length(); i++) {
						JSONObject jsonObject = protocolJsonArray
								.getJSONObject(i);
						if (jsonObject != null) {
							NamedLink protocol = new NamedLink();
							protocol.parseFromJson(jsonObject);
							protocolList.add(protocol);
						}
					}
				}
			}
		}
	}

	public ProductInfo getLoanInvestInfo() {
		return loanInvestInfo;
	}

	public List getProtocolList() {
		return protocolList;
	}

}
