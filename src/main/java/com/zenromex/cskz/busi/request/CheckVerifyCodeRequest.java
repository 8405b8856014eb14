/*
 * Checks a phone verification code for a business type. The constructor builds the form parameters
 * and keeps the code and mobile. newResponse copies these two values into CheckVerifyCodeResponse,
 * so the caller can read them back alongside the reply.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.utils.StringUtil;

import org.apache.http.message.BasicNameValuePair;

/**
 * 校验验证码请求
 *
 */
public class CheckVerifyCodeRequest extends BaseRequest {
	/**
	 * These two fields are read only by newResponse, which passes them to the response; they are
	 * not sent again.
	 */
	private String phoneVerify = null;
	private String mobile = null;

	/**
	 * 构造函数
	 * @param url 请求的url
	 * @param businessType 业务类型
	 * @param phoneVerify 手机验证码
	 * @param mobile 手机号，为空时不传递
	 * @param idCardNo 身份证号，为空时不传递
	 * @param token token，为空时不传递
	 */
	public CheckVerifyCodeRequest(String url, String businessType, String phoneVerify, String mobile,
			String idCardNo, String token) {
		super(url);
		
		this.phoneVerify = phoneVerify;
		this.mobile = mobile;
		
		paramList.add(new BasicNameValuePair("businessType", businessType));
		paramList.add(new BasicNameValuePair("phoneVerify", phoneVerify));
		// mobile, idCardNo and token are each sent only when non-empty, so a caller can supply any
		// subset of the three. businessType and phoneVerify are always added.
		if (!StringUtil.isEmpty(mobile))
			paramList.add(new BasicNameValuePair("mobile", mobile));
		if (!StringUtil.isEmpty(idCardNo))
			paramList.add(new BasicNameValuePair("idCardNo", idCardNo));
		if (!StringUtil.isEmpty(token))
			paramList.add(new BasicNameValuePair("token", token));
	}

	public CheckVerifyCodeResponse newResponse(String jsonData) {
		return new CheckVerifyCodeResponse(jsonData, url, phoneVerify, mobile);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/message/checkVeirfyCode")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
