/*
 * Charge query posted to a fixed path under the base URL. The constructor value goes to the base
 * constructor and is read back from the url field to label the response.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class ChargeQueryRequest extends BaseRequest {
    
    public ChargeQueryRequest(String url) {
        
        super(url);
    }

    public ChargeQueryResponse buildResponse(String responseJson) {
        
        return new ChargeQueryResponse(responseJson, this.url);
    }

    @Override
    public String getUrl() {
        
        return ServerConfig.getInstance().getBaseUrl() + "/charge/queryCharge";
    }

    @Override
    public BaseResponse parseResponse(String responseJson) {
        
        return buildResponse(responseJson);
    }
}
