/*
 * Parses the cash-data answer: the constructor reads "amount" from the inherited dataJson, and
 * isNotPositive reports whether that amount is not above zero.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.request.BaseResponse;

public class BalanceCheckResponse extends BaseResponse {

    private double amount;

    /**
     * The answer to /charge/getCashData, whose "amount" is the account's balance.
     */
    public BalanceCheckResponse(String data) {
        super(data);
        // When the answer has no data object the amount is 0, so isNotPositive then returns true.
        amount = dataJson == null ? 0 : com.zenromex.cskz.busi.utils.AmountFormatter.parseDouble(dataJson.optString("amount"));
    }

    /**
     * True for zero and negative amounts. It is also true for NaN, because NaN > 0 is false.
     */
    public boolean isNotPositive() {
        return amount > 0 ? false : true;
    }

}
