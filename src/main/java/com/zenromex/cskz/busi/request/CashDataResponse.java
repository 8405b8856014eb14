/*
 * Reads bank name, card number, withdrawable amount and its display text from the inherited
 * dataJson. Each value is read only if its key is present, so an absent key leaves null or 0.0. A
 * JSON error marks the response as failed, with code L103 and a resource message.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import org.json.JSONException;

/**
 * 获取提现信息响应
 *
 */
public class CashDataResponse extends BaseResponse {
	private String bankName = null;
	private String cardNo = null;
	private double amount = 0.0;
	private String amountShow = null;

	public CashDataResponse(String jsonData, String req_url) {
		super(jsonData, req_url);

		if (dataJson != null) {
			try {
				parseCashData();
			} catch (JSONException e) {
				code = "L103";
				message = ResourceUtil.getString2(2131427410);
				e.printStackTrace();
			}
		}
	}

	private void parseCashData() throws JSONException {
		if (dataJson != null) {
			if (dataJson.has("bankName"))
				bankName = dataJson.getString("bankName");

			if (dataJson.has("cardNo"))
				cardNo = dataJson.getString("cardNo");

			if (dataJson.has("amount"))
				amount = AmountFormatter.parseDouble(dataJson.getString("amount"));

			if (dataJson.has("amountShow"))
				amountShow = dataJson.getString("amountShow");
		}
	}

	/**
	 * 银行名称
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * 银行卡号
	 */
	public String getCardNo() {
		return cardNo;
	}

	/**
	 * 可提现金额
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * 可提现金额的显示文本
	 */
	public String getAmountShow() {
		return amountShow;
	}
}
