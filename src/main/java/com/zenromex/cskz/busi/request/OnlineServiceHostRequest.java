/*
 * Asks the config endpoint under the base URL for the online.service.host key, fixed in the query
 * string, and wraps the reply in an OnlineServiceHostResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

public class OnlineServiceHostRequest extends BaseRequest {

    public OnlineServiceHostResponse buildResponse(String responseJson) {
        
        return new OnlineServiceHostResponse(responseJson);
    }

    @Override
    public String getUrl() {
        
        return ServerConfig.getInstance().getBaseUrl() + "/config/get?key=online.service.host";
    }

    @Override
    public BaseResponse parseResponse(String responseJson) {
        
        return buildResponse(responseJson);
    }
}
