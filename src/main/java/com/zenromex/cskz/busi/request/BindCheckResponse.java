/*
 * Parsed reply that also keeps the key of the check that produced it.
 */
package com.zenromex.cskz.busi.request;

public class BindCheckResponse extends BaseResponse {
    
    public BindCheckResponse(String requestUrl, String responseJson) {
        super(responseJson);
        this.requestUrl = requestUrl;
    }
}
