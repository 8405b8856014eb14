/*
 * Checks a new phone number during a phone change. It posts the number and its phone verification
 * code to the update-mobile endpoint, and the reply becomes a CheckNewMobileResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 检查更改的新手机号请求
 *
 */
public class CheckNewMobileRequest extends BaseRequest {

	public CheckNewMobileRequest(String newPhone, String phoneVerify) {
		super();
		
		// Both values are added as given, with no empty check, unlike the optional fields in
		// CheckVerifyCodeRequest.
		paramList.add(new BasicNameValuePair("newPhone", newPhone));
		paramList.add(new BasicNameValuePair("phoneVerify", phoneVerify));
	}

	public CheckNewMobileResponse newResponse(String jsonData) {
		return new CheckNewMobileResponse(jsonData);
	}
	
	@Override
    public String getUrl() {
        return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
                    .append("/updateMobile/checkNewMobileForUpdatePhone")
                    .toString();
    }

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
