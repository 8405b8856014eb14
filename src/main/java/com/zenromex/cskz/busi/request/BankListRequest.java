/*
 * Requests the bank list for one bank, and its reply is parsed by SubBankInfoResponse.
 */
package com.zenromex.cskz.busi.request;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.config.ServerConfig;

public class BankListRequest extends BaseRequest{

    public BankListRequest(String bankCode, String bankId){
        super();
        // Both values are joined into one key with an underscore: bankCode "0102" and bankId "5"
        // give "0102_5". A null argument becomes the text "null".
        paramList.add(new BasicNameValuePair("bankCodeKey", bankCode + "_"
                + bankId));
    }

    public SubBankInfoResponse createResponse(String response) {
        return new SubBankInfoResponse(response);
    }

    @Override
    public String getUrl() {
        return ServerConfig.getInstance().getBaseUrl() + "/bank/getBankListById";
    }

    @Override
    public BaseResponse parseResponse(String response) {
        return createResponse(response);
    }
}
