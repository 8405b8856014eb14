/*
 * Submits a replacement bank card. The constructor copies every BindBankInput field into the form
 * parameters, and getUrl points at the modify-card endpoint. The reply is parsed as
 * BindBankByQuickPayResponse, the same type used when first binding a card.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.bindcard.BindBankInput;
import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 更换银行卡请求
 *
 */
public class ModifyBankCardRequest extends BaseRequest {

	public ModifyBankCardRequest(BindBankInput bindBankInput) {
		super();
		
		// Uses the same thirteen parameters, in the same order, as BindBankByQuickPayRequest,
		// including accountBankId taken from getBankId. Only the endpoint differs.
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
		// phoneVerify is the one field that ModifyBankCardSendVCodeRequest does not send; that
		// request shares the other twelve.
		paramList.add(new BasicNameValuePair("phoneVerify", bindBankInput.getPhoneVerify()));
	}
	
	public BindBankByQuickPayResponse newResponse(String jsonData) {
		return new BindBankByQuickPayResponse(jsonData);
	}

	@Override
	public String getUrl() {
		return new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl()))
					.append("/modifyBankCardController/modifyBankCard")
					.toString();
	}

	@Override
	public BaseResponse parseResponse(String jsonData) {
		return newResponse(jsonData);
	}
}
