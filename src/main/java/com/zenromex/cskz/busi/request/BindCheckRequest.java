/*
 * Check request whose url field holds a key rather than an address. "ResetPhone" selects the
 * mobile-change balance check and "UnBindCard" the bound-card lookup, and any other key makes
 * getUrl return null. The key is handed to the response as its request URL.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class BindCheckRequest extends BaseRequest {
    
    public BindCheckRequest(String url) {
        this.url = url;
    }

    public BindCheckResponse buildResponse(String responseJson) {
        
        return new BindCheckResponse(url, responseJson);
    }

    @Override
    public String getUrl() {
        
        String urlStr = null;
        if (this.url.equals("ResetPhone")) {
            urlStr = ServerConfig.getInstance().getBaseUrl() + "/updateMobile/checkBalanceForUpdateMobile";
        } else if (this.url.equals("UnBindCard")) {
            urlStr = ServerConfig.getInstance().getBaseUrl() + "/modifyBankCardController/getBindedInfo";
        }
        return urlStr;
    }
    
    @Override
    public BaseResponse parseResponse(String responseJson){
        return buildResponse(responseJson);
    }
}
