/*
 * Reads the bank-card verification channel and the minimum pay amount from the data object that
 * BaseResponse extracts, once super has parsed the common code/msg header.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.utils.ResourceUtil;

import org.json.JSONException;

public class BankCardConfigResponse extends BaseResponse {
    private int verifyChannel = -1;
    private String minPayAmount = "";

    public BankCardConfigResponse(String data) {
        super(data);
        if (dataJson != null) {
            try {
                parseFields();
            } catch (JSONException e) {
                // A malformed field replaces whatever code the server sent with "L103" and a
                // resource message, so isSuccess becomes false.
                code = "L103";
                message = ResourceUtil.getString2(2131427410);
                e.printStackTrace();
            }
        }
    }

    protected void parseFields() throws JSONException {
        if(dataJson != null){
            if(dataJson.has("verifyBankCardChannel")){
                verifyChannel = dataJson.getInt("verifyBankCardChannel");
            }
            if(dataJson.has("minPayAmount")){
                minPayAmount = dataJson.getString("minPayAmount");
            }
        }
    }

    public int getVerifyChannel() {
        return verifyChannel;
    }
}
