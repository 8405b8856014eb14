/*
 * Wraps the raw logout response text in a BaseResponse for LogoutRequest.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.request.BaseResponse;

public class LogoutBody extends BaseResponse {

    public LogoutBody(String result) {
        super(result);
    }

}
