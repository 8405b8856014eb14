/*
 * Describes the logout call: the URL is the configured base URL plus /login/logout, and the raw
 * reply text is wrapped unparsed in a LogoutBody.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

public class LogoutRequest extends BaseRequest {

    @Override
    public BaseResponse parseResponse(String content) {
        return buildBody(content);
    }

    public LogoutBody buildBody(String content) {
        return new LogoutBody(content);
    }

    @Override
    public String getUrl() {
        return ServerConfig.getInstance().getBaseUrl() + "/login/logout";
    }

}
