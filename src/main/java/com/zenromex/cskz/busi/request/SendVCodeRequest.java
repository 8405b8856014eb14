/*
 * Requests a verification code, with the endpoint chosen by codeType: account (1), bind bank (2)
 * or pay password (3).
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

/**
 * 发送验证码
 * 
 */
public class SendVCodeRequest extends BaseRequest {
	
	private int codeType = 0;
	
	private String phone = null;

	public SendVCodeRequest(int codeType) {
		this.codeType = codeType;
	}

	public SendVCodeResponse newResponse(String data) {
		return new SendVCodeResponse(data);
	}

	@Override
	public String getUrl() {
		
		String url = null;
		
		// Any other codeType leaves the URL null.
		switch (codeType) {
		case 1: {
			url = ServerConfig.getInstance().getBaseUrl() + "/regist/sendVCodeForAccount";
			break;
		}
		case 2: {
			url = ServerConfig.getInstance().getBaseUrl() + "/regist/sendVCodeForBindBank";
			break;
		}
		case 3: {
			url = ServerConfig.getInstance().getBaseUrl() + "/regist/sendVCodeForPayPwd";
			break;
		}
		}
		
		return url;
	}
	
	@Override
	public BaseResponse parseResponse(String data) {
		return newResponse(data);
	}
}
