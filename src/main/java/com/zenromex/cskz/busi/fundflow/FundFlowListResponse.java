/*
 * Parses one page of fund flow records from a server reply: the page counters, plus a FundFlowItem
 * built from each object in "recordList". Fields missing from the data keep their zero or null
 * defaults. A JSON error sets the code to "L103" with a resource message. Fields parsed before the
 * error keep their values.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundFlowListResponse extends BaseResponse {
	/**
	 * Stays null when "recordList" is absent, so callers must check it; an empty array gives an
	 * empty list instead.
	 */
	private List records = null;
	private int currentPage = 0;
	private int recordCount = 0;
	private int pageCount = 0;

	public FundFlowListResponse(String response) {
		super(response);

		if (dataJson != null) {
			try {
				parseJson();
			} catch (JSONException e) {
				code = "L103";
				message = ResourceUtil.getString2(2131427410);
				e.printStackTrace();
			}
		}
	}

	protected void parseJson() throws JSONException {
		if (dataJson != null) {
			if (dataJson.has("currentPage")) {
				currentPage = dataJson.getInt("currentPage");
			}

			if (dataJson.has("recordCount")) {
				recordCount = dataJson.getInt("recordCount");
			}

			if (dataJson.has("pageCount")) {
				pageCount = dataJson.getInt("pageCount");
			}

			if (dataJson.has("recordList")) {
				JSONArray array = dataJson.getJSONArray("recordList");
				if (array != null) {
					// The list is raw-typed, but each element added is a FundFlowItem filled by
					// its own fromJson.
					records = new ArrayList();
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						if (object != null) {
							FundFlowItem item = new FundFlowItem();
							item.fromJson(object);
							records.add(item);
						}
					}
				}
			}
		}
	}

	public int getPageCount() {
		return pageCount;
	}

	public List getRecords() {
		return records;
	}
}
