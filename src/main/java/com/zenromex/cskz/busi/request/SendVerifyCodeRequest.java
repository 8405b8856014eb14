/*
 * Asks the server to send a verification code for a business type. The phone is sent as mobile and
 * the token is sent too, each only when non-empty. The reply becomes a VerifyCodeResponse that
 * carries the constructor's url.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.utils.StringUtil;

import org.apache.http.message.BasicNameValuePair;

/**
 * 发送验证码请求
 *
 */
public class SendVerifyCodeRequest extends BaseRequest {

	/**
	 * 构造函数
	 * @param url 请求的url 
	 * @param businessType 业务类型
	 * @param phone 手机号，为空时不传递
	 * @param token token，为空时不传递
	 */
	public SendVerifyCodeRequest(String url, String businessType, String phone, String token) {
		super(url);
		paramList.add(new BasicNameValuePair("businessType", businessType));
		// The phone argument goes out under the key mobile, the same key CheckVerifyCodeRequest
		// uses when it checks the code.
		if (!StringUtil.isEmpty(phone))
			paramList.add(new BasicNameValuePair("mobile", phone));
		if (!StringUtil.isEmpty(token))
			paramList.add(new BasicNameValuePair("token", token));
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/message/sendVeirfyCode").toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}

	public VerifyCodeResponse newResponse(String jsonData) {
		return new VerifyCodeResponse(jsonData, url);
	}
}
