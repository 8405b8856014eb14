/*
 * Turns a successful bank-list reply into a list of SubBank objects by reading the data field as a
 * JSON array string with fastjson; on a failed reply or an org.json error the list stays null.
 */
package com.zenromex.cskz.busi.request;

import com.alibaba.fastjson.JSON;
import com.zenromex.cskz.busi.bindcard.SubBank;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行列表请求响应
 * 
 *
 */
public class BankListResponse extends BaseResponse {
	private List subBanks = null;

	public BankListResponse(String jsonData) {
		super(jsonData);

		if (isSuccess()) {
			try {
				JSONObject jsonObj = new JSONObject(jsonData);
				
				String dataString = jsonObj.getString("data");
				subBanks = JSON.parseArray(dataString, SubBank.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 返回支行信息List
	 */
	public List getSubBanks() {
		return subBanks;
	}
}
