/*
 * Product model used on the purchase screen, filled by parseFromJson. Each field is overwritten
 * only when its key is present, so 0, 0.0 and null stand otherwise. The numeric fields other than
 * status are read as strings and converted by AmountFormatter, next to display strings kept as
 * sent.
 */
package com.zenromex.cskz.busi.products;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenromex.cskz.busi.utils.AmountFormatter;

/** 产品定义类 */
public class ProductInfo {

	/**
	 * Taken from loanSellType; BuyActivity asks for a province when this is 0, and that includes a
	 * missing key.
	 */
	public int sellType = 0;
	/**
	 * Taken from loanStatus with getInt, so a value that is not numeric throws JSONException.
	 */
	public int status = 0;
	public String loanId = null;
	public String title = null;
	public String investmentAmount = null;
	/**
	 * Numeric per-share price used to compute totals; amountPerShareShow is the display text.
	 */
	public double amountPerShare = 0.0;
	public String amountPerShareShow = null;
	public int minInvestUnit = 0;
	public int maxInvestUnit = 0;
	public double cash = 0.0;
	public String cashShow = null;
	public double annualInterestRate = 0.0;
	public String termCountShow = null;
	public String purchaseAmountShow = null;

	public void parseFromJson(JSONObject json) throws JSONException {
		// A null object leaves every field unchanged.
		if (json == null) {
			return;
		}
		if (json.has("loanId")) {
			this.loanId = json.getString("loanId");
		}
		if (json.has("title")) {
			this.title = json.getString("title");
		}
		if (json.has("investmentAmount")) {
			this.investmentAmount = json.getString("investmentAmount");
		}
		if (json.has("loanStatus")) {
			this.status = json.getInt("loanStatus");
		}
		if (json.has("amountForEachShare")) {
			this.amountPerShare = AmountFormatter.parseDouble(json
					.getString("amountForEachShare"));
		}
		if (json.has("amountForEachShareShow")) {
			this.amountPerShareShow = json.getString("amountForEachShareShow");
		}
		if (json.has("minInvestUnit")) {
			this.minInvestUnit = AmountFormatter.parseInt(json
					.getString("minInvestUnit"));
		}
		if (json.has("maxInvestUnit")) {
			this.maxInvestUnit = AmountFormatter.parseInt(json
					.getString("maxInvestUnit"));
		}
		if (json.has("cash")) {
			this.cash = AmountFormatter.parseDouble(json.getString("cash"));
		}
		if (json.has("cashShow")) {
			this.cashShow = json.getString("cashShow");
		}
		if (json.has("purchaseAmountShow")) {
			this.purchaseAmountShow = json.getString("purchaseAmountShow");
		}
		if (json.has("loanSellType")) {
			this.sellType = AmountFormatter.parseInt(json
					.getString("loanSellType"));
		}
		if (json.has("termCountShow")) {
			this.termCountShow = json.getString("termCountShow");
		}
		if (json.has("annualInterestRate")) {
			this.annualInterestRate = AmountFormatter.parseDouble(json.getString("annualInterestRate"));
		}
	}

}
