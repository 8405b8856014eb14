/*
 * Reads the bank name and card number from the data object that BaseResponse extracted.
 */
package com.zenromex.cskz.busi.request;

import android.util.Log;

/**
 * 获取银行名称及卡号
 */
public class VBankInfoResponse extends BaseResponse{
    private String bankName;
    private String cardNo;
    public VBankInfoResponse(String response) {
        super(response);
        try {
            if(dataJson!=null){
                // A missing "bankName" throws before either field is set. A missing "cardNo"
                // leaves the bank name set and the card number null.
                bankName = dataJson.getString("bankName");
                cardNo = dataJson.getString("cardNo");
            }
        } catch (Throwable t) {
            Log.e("GetVBankInfoResponse", t.getMessage());
        }
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
