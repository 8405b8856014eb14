/*
 * Asks for a verification code before a card change. The twelve card and identity fields of a
 * VerifyPhoneInput become form parameters, the endpoint is the code path under the modify-card
 * controller, and the reply is a SendVCodeByQuickPayResponse that adds nothing to the base status.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.bindcard.VerifyPhoneInput;
import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 更换银行卡发送验证码请求
 *
 */
public class ModifyBankCardSendVCodeRequest extends BaseRequest {

	public ModifyBankCardSendVCodeRequest(VerifyPhoneInput bindBankInput) {
		super();
		
		// Sends the same twelve fields, with the same names and order, as
		// RegistSendQuickPayVCodeRequest; only the endpoint differs.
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
		// No phoneVerify parameter is sent here; ModifyBankCardRequest sends it together with
		// these same twelve fields.
		paramList.add(new BasicNameValuePair("quickCode", bindBankInput.getQuickCode()));
	}
	
	public SendVCodeByQuickPayResponse newResponse(String jsonData) {
		return new SendVCodeByQuickPayResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/modifyBankCardController/sendVCodeByQuickPay")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
