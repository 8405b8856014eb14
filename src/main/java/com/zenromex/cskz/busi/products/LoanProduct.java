/*
 * Plain data holder for one loan in the product list, filled from a JSON object by fromJson and
 * read directly through its public fields by ProductItemView and ProductListFragment. Text fields
 * are copied as strings, while rates, amounts, counts, codes and open times are read as strings
 * and converted with AmountFormatter. Only keys present in the object are applied, so an absent
 * key leaves its field at the declared default or at whatever an earlier call set.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.utils.AmountFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanProduct {

    public String loanId = null;
    public String title = null;
    public String loanType = null;
    public String amount = null;
    public double annualInterestRate = 0;
    public double purchaseAmount = 0;
    public String purchaseAmountShow = null;
    public String amountForEachShareShow = null;
    public int minInvestUnit = 0;
    public int maxInvestUnit = 0;
    public int termCount = 0;
    public int termUnit = 0;
    /**
     * Not set by fromJson; ProductItemView.bind parses it with Long.valueOf for status-0 loans, so
     * it must then hold a decimal long in the same unit as openStartTime.
     */
    public String serverTime = null;
    /**
     * Read by the row views: status 0 gets the wait button and a possible countdown, 1 the invest
     * button, 2 the repaid button, and other values leave the button as last bound.
     */
    public int loanStatus = 0;
    public int loanSellType = 0;
    public String borrowBearingStartDate = null;
    public String borrowBearingEndDate = null;
    /**
     * Filled from the JSON key openStartDate; ProductItemView counts down from serverTime to this
     * value, and CountDownTimer treats the difference as milliseconds.
     */
    public long openStartTime = 0;
    public long openEndTime = 0;
    public String investableAmountShow = null;

    private String biddingAmount;
    private String remainingAmount;

    public String getRemainingAmount() {
        return remainingAmount;
    }

    public void fromJson(JSONObject item) throws JSONException {
        // A null object leaves every field unchanged instead of throwing.
        if (item == null) {
            return;
        }

        if (item.has("loanId")) {
            loanId = item.getString("loanId");
        }

        if (item.has("title")) {
            title = item.getString("title");
        }

        if (item.has("loanType")) {
            loanType = item.getString("loanType");
        }

        if (item.has("amount")) {
            amount = item.getString("amount");
        }

        if (item.has("annualInterestRate")) {
            // Numeric values go through getString first, so a JSON number and a numeric string are
            // both accepted before parsing.
            annualInterestRate = AmountFormatter.parseDouble(item.getString("annualInterestRate"));
        }

        if (item.has("purchaseAmount")) {
            purchaseAmount = AmountFormatter.parseDouble(item.getString("purchaseAmount"));
        }

        if (item.has("purchaseAmountShow")) {
            purchaseAmountShow = item.getString("purchaseAmountShow");
        }

        if (item.has("amountForEachShareShow")) {
            amountForEachShareShow = item.getString("amountForEachShareShow");
        }

        if (item.has("minInvestUnit")) {
            minInvestUnit = AmountFormatter.parseInt(item.getString("minInvestUnit"));
        }

        if (item.has("maxInvestUnit")) {
            maxInvestUnit = AmountFormatter.parseInt(item.getString("maxInvestUnit"));
        }

        if (item.has("termCount")) {
            termCount = AmountFormatter.parseInt(item.getString("termCount"));
        }

        if (item.has("termUnit")) {
            termUnit = AmountFormatter.parseInt(item.getString("termUnit"));
        }

        if (item.has("loanStatus")) {
            loanStatus = AmountFormatter.parseInt(item.getString("loanStatus"));
        }

        if (item.has("loanSellType")) {
            loanSellType = AmountFormatter.parseInt(item.getString("loanSellType"));
        }

        if (item.has("borrowBearingStartDate")) {
            borrowBearingStartDate = item.getString("borrowBearingStartDate");
        }

        if (item.has("borrowBearingEndDate")) {
            borrowBearingEndDate = item.getString("borrowBearingEndDate");
        }

        if (item.has("openStartDate")) {
            openStartTime = AmountFormatter.parseLong(item.getString("openStartDate"));
        }

        if (item.has("openEndDate")) {
            openEndTime = AmountFormatter.parseLong(item.getString("openEndDate"));
        }

        if (item.has("investableAmountShow")) {
            investableAmountShow = item.getString("investableAmountShow");
        }

        if (item.has("biddingAmount")) {
            biddingAmount = item.getString("biddingAmount");
        }

        if (item.has("remainingAmount")) {
            remainingAmount = item.getString("remainingAmount");
        }
    }
}
