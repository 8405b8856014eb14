/*
 * Requests the account's bank name and card number. It sends only the token and common parameters,
 * and its reply is parsed by VBankInfoResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class VBankInfoRequest extends BaseRequest{

    public VBankInfoRequest() {
        super();
    }

    public VBankInfoResponse createResponse(String response) {
        return new VBankInfoResponse(response);
    }

    @Override
    public String getUrl() {
        return ServerConfig.getInstance().getBaseUrl() + "/regist/getVBankInfo";
    }

    @Override
    public BaseResponse parseResponse(String response) {
        return createResponse(response);
    }
}
