/*
 * Parses two bank lists from the reply's data object into BankOption items. The first list always
 * ends with an extra "其他" entry with code "-1".
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.data.BankOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCodesResponse extends BaseResponse {

	private List firstBanks = null;
	private List otherBanks = null;

	public BankCodesResponse(String rawResponse) {
		super(rawResponse);
		try {
			if (dataJson != null) {
				// Both arrays are fetched before any parsing. If either key is missing, the
				// exception skips everything and both lists stay null.
				JSONArray show_bankCode_first = dataJson
						.getJSONArray("show_bankCode_first");
				JSONArray show_bankCode_other = dataJson
						.getJSONArray("show_bankCode_other");
				this.firstBanks = parseBanks(show_bankCode_first);

				// The "-1" code lets a caller tell this catch-all entry apart from the real bank
				// codes.
				BankOption defBank = new BankOption();
				defBank.setName("其他");
				defBank.setCode("-1");
				this.firstBanks.add(defBank);

				this.otherBanks = parseBanks(show_bankCode_other);
			}
		} catch (Throwable e) {

			e.printStackTrace();
		}
	}

	/**
	 * An empty array gives an empty list. One entry without pubValue, pubName or an int isArea
	 * throws and aborts the whole response.
	 */
	private List parseBanks(JSONArray banksArray) throws JSONException {

		List banks = new ArrayList();

		if (banksArray != null && banksArray.length() != 0) {

			int len = banksArray.length();

			for (int i = 0; i < len; i++) {

				JSONObject bankJson = banksArray.getJSONObject(i);

				if (bankJson != null) {

					// pubValue becomes the display name and pubName becomes the code.
					String name = bankJson.getString("pubValue");
					String code = bankJson.getString("pubName");
					int level = bankJson.getInt("isArea");

					BankOption bank = new BankOption();
					bank.setName(name);
					bank.setCode(code);
					// pubCode is optional; without it the label is left as BankOption leaves it by
					// default.
					if (bankJson.has("pubCode"))
						bank.setLabel(bankJson.getString("pubCode"));
					bank.setLevel(level);
					banks.add(bank);
				}
			}
		}

		return banks;
	}

	public List getFirstBanks() {
		return firstBanks;
	}

	public List getOtherBanks() {
		return otherBanks;
	}
}
