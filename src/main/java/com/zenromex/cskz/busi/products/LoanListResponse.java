/*
 * Parses a paged loan list from the response data. Each field is overwritten only when its key is
 * present. On a JSONException the code becomes L103 with a parse-failure message, and fields
 * parsed before the error keep their values.
 */
package com.zenromex.cskz.busi.products;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

public class LoanListResponse extends BaseResponse {
	
	/**
	 * Defaults of page 1 and 20 items stand when the keys are absent.
	 */
	private int currentPage = 1;
	private int pageSize = 20;
	private int recordCount = 0;
	private int pageCount = 0;
	public String systemTime = "";	
	/**
	 * Stays null when the loanList key is absent, so getLoanList can return null rather than an
	 * empty list.
	 */
	private List loanList = null;

	public LoanListResponse(String rawData) {
		super(rawData);
		if(dataJson != null){
			try {
				this.parseJson();
			} catch (JSONException e) {
				this.code = "L103";
				this.message = ResourceUtil.getString2(R.string.p_analysis_json_failed);
				e.printStackTrace();
			}
		}
	}

	protected void parseJson() throws JSONException {
		if (dataJson != null) {
			if (dataJson.has("currentPage")) {
				this.currentPage = dataJson.getInt("currentPage");
			}
			if (dataJson.has("pageSize")) {
				this.pageSize = dataJson.getInt("pageSize");
			}
			if (dataJson.has("recordCount")) {
				this.recordCount = dataJson.getInt("recordCount");
			}
			if (dataJson.has("pageCount")) {
				this.pageCount = dataJson.getInt("pageCount");
			}
			if (dataJson.has("systemTime")) {
				// systemTime is read before the loan list so that each product below gets this
				// response's time.
				this.systemTime = dataJson.getString("systemTime");
			}
			if (dataJson.has("loanList")) {
				JSONArray loanListJson = dataJson.getJSONArray("loanList");
				if (loanListJson != null) {
					loanList = new ArrayList();
					for (int i = 0; i < loanListJson.length(); i++) {
						// A non-object element throws, which the constructor turns into code L103
						// while keeping the items already added.
						JSONObject objJson = loanListJson.getJSONObject(i);
						if (objJson != null) {
							LoanProduct obj = new LoanProduct();
							obj.fromJson(objJson);
							// Every product shares the response's systemTime, or the empty string
							// if the key is missing.
							obj.serverTime = this.systemTime;
							loanList.add(obj);
						}
					}
				}
			}
		}
	}

	public int getCurrentPage() {
		return this.currentPage;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	public int getPageCount() {
		return this.pageCount;
	}

	public List getLoanList() {
		return this.loanList;
	}

}
