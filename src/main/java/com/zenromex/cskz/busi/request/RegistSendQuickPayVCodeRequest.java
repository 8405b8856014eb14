/*
 * During registration, asks for the quick-pay verification code for a new card. Twelve card and
 * identity fields from a VerifyPhoneInput become form parameters, getUrl targets the register code
 * path, and the reply is a SendVCodeByQuickPayResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.bindcard.VerifyPhoneInput;
import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 注册时，发送绑定银行卡快捷支付验证码请求
 *
 */
public class RegistSendQuickPayVCodeRequest extends BaseRequest {

	public RegistSendQuickPayVCodeRequest(VerifyPhoneInput bindBankInput) {
		super();
		
		// The names and order match ModifyBankCardSendVCodeRequest exactly, including
		// accountBankId taken from getBankId; only the endpoint differs.
		paramList.add(new BasicNameValuePair("cardNo", bindBankInput.getCardNo()));
		paramList.add(new BasicNameValuePair("bankCode", bindBankInput.getBankCode()));
		paramList.add(new BasicNameValuePair("accountBankId", bindBankInput.getBankId()));
		paramList.add(new BasicNameValuePair("realName", bindBankInput.getRealName()));
		paramList.add(new BasicNameValuePair("idNo", bindBankInput.getIdNo()));
		paramList.add(new BasicNameValuePair("phoneNo", bindBankInput.getPhoneNo()));
		paramList.add(new BasicNameValuePair("isArea", bindBankInput.getIsArea()));
		paramList.add(new BasicNameValuePair("bankProvince", bindBankInput.getBankProvince()));
		paramList.add(new BasicNameValuePair("provinceCode", bindBankInput.getProvinceCode()));
		paramList.add(new BasicNameValuePair("bankCity", bindBankInput.getBankCity()));
		paramList.add(new BasicNameValuePair("cityCode", bindBankInput.getCityCode()));
		// phoneVerify is not sent here. BindBankByQuickPayRequest sends these same twelve fields
		// plus phoneVerify to complete the binding.
		paramList.add(new BasicNameValuePair("quickCode", bindBankInput.getQuickCode()));
	}
	
	public SendVCodeByQuickPayResponse newResponse(String jsonData) {
		return new SendVCodeByQuickPayResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/regist/sendVCodeByQuickPay")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
