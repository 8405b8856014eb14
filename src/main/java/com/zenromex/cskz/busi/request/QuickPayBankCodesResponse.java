/*
 * Parses the two quick-pay bank arrays from the data object into BankInfo lists. The second list
 * is added onto the end of the first, so getBankCodes returns both.
 */
package com.zenromex.cskz.busi.request;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenromex.cskz.busi.bindcard.BankInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class QuickPayBankCodesResponse extends BaseResponse {
	private ArrayList bankCodes;
	private ArrayList otherBankCodes;
	public QuickPayBankCodesResponse(String rawResponse) {
		super(rawResponse);
		if (rawResponse!=null) {
			try {
				JSONObject rootJson = new JSONObject(rawResponse);
				 JSONObject data = rootJson.getJSONObject("data");
				 bankCodes = (ArrayList) JSON.parseArray(data.getString("show_bankCode_first"),BankInfo.class);
				 otherBankCodes = (ArrayList) JSON.parseArray(data.getString("show_bankCode_other"),BankInfo.class);
				 // Mutates bankCodes in place. If the second list is null, this throws and is
				 // logged, and bankCodes keeps only the first list.
				 bankCodes.addAll(otherBankCodes);
			} catch (Throwable e) {
				 Log.e("GetAllProvinceinfoResponse", e.getMessage());		}
		}
	}
	public ArrayList getBankCodes() {
		return bankCodes;
	}
}
