/*
 * Extends LoanProduct with the detail-page fields. fromJson lets the parent parse first and then
 * overwrites only the fields whose keys are present. Some field names differ from their keys, and
 * the numeric values are read as strings and converted by AmountFormatter.
 */
package com.zenromex.cskz.busi.products;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenromex.cskz.busi.utils.AmountFormatter;

public class ProductDetail extends LoanProduct {
	public String amountShow = null;
	public String activityStatus = null;
	public String minInvestUnitShow = null;
	public String biddingAmount2 = null;
	public String investableAmount = null;
	public String investableAmountShow2 = null;
	public String openTime = null;
	public String openEndTime2 = null;
	public double redeemRate = 0.0;
	/**
	 * Defaults to 365 when accrualBenchmark is absent.
	 */
	public int accrualBenchmark = 365;

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		// A null object returns before the parent is called, so nothing changes.
		if (json == null) {
			return;
		}
		super.fromJson(json);
		if (json.has("amountShow")) {
			this.amountShow = json.getString("amountShow");
		}
		if (json.has("activityStatus")) {
			this.activityStatus = json.getString("activityStatus");
		}
		if (json.has("minInvestUnitShow")) {
			this.minInvestUnitShow = json.getString("minInvestUnitShow");
		}

		// The biddingAmount, openEndTime and investableAmountShow keys are stored in fields ending
		// in 2.
		if (json.has("biddingAmount")) {
			this.biddingAmount2 = json.getString("biddingAmount");
		}
		if (json.has("openTime")) {
			this.openTime = json.getString("openTime");
		}
		if (json.has("openEndTime")) {
			this.openEndTime2 = json.getString("openEndTime");
		}
		if (json.has("investableAmount")) {
			this.investableAmount = json.getString("investableAmount");
		}
		if (json.has("investableAmountShow")) {
			this.investableAmountShow2 = json.getString("investableAmountShow");
		}
		if (json.has("investableAmountShow")) {
			this.investableAmountShow2 = json.getString("investableAmountShow");
		}
		if (json.has("redeemRate")) {
			// Read as a string and converted, so a JSON number or a numeric string both go through
			// AmountFormatter.
			this.redeemRate = AmountFormatter.parseDouble(json
					.getString("redeemRate"));
		}
		if (json.has("accrualBenchmark")) {
			this.accrualBenchmark = AmountFormatter.parseInt(json
					.getString("accrualBenchmark"));
		}
	}

}
