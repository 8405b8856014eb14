/*
 * Sends the card binding data for quick pay. The constructor copies every field of a BindBankInput
 * into the form parameters, getUrl points at the bind endpoint under the configured base URL, and
 * the reply is wrapped in a BindBankByQuickPayResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.bindcard.BindBankInput;
import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 绑定银行卡快捷支付请求
 *
 */
public class BindBankByQuickPayRequest extends BaseRequest {

	public BindBankByQuickPayRequest(BindBankInput bindBankInput) {
		super();
		
		// Some parameter names differ from the getter names, such as accountBankId taken from
		// getBankId. ModifyBankCardRequest sends the same thirteen names in the same order.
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
		paramList.add(new BasicNameValuePair("quickCode", bindBankInput.getQuickCode()));
		// phoneVerify is the one field added here beyond the twelve that
		// RegistSendQuickPayVCodeRequest sends.
		paramList.add(new BasicNameValuePair("phoneVerify", bindBankInput.getPhoneVerify()));
	}
	
	public BindBankByQuickPayResponse newResponse(String jsonData) {
		return new BindBankByQuickPayResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/regist/bindBankByQuickPay")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
