/*
 * Builds the bind-card request. Each setter stores its value and appends a matching name-value
 * pair to the inherited paramList that is sent to the bindBank URL.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

public class BindBankRequest extends BaseRequest {
	
	private String phoneVerify = null;
	private String realName = null;
	private String idNo = null;
	private String isArea = null;
	private String cardNo = null;
	private String bankCode = null;
	private String accountBankId = null;
	private String bankProvince = null;
	private String provinceCode = null;
	private String bankCity = null;
	private String cityCode = null;

	public BindBankResponse newResponse(String s) {
		return new BindBankResponse(s);
	}

	@Override
	public String getUrl() {
		return ServerConfig.getInstance().getBaseUrl() + "/regist/bindBank";
	}

	@Override
	public BaseResponse parseResponse(String data) {
		return newResponse(data);
	}
	
	/**
	 * The setters append and never replace, so calling one twice sends the parameter twice. The
	 * parameters go out in the order the setters are called.
	 */
	public void setPhoneVerify(String phoneVerify) {
		this.phoneVerify = phoneVerify;
		paramList.add(new BasicNameValuePair("phoneVerify", this.phoneVerify));
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
		paramList.add(new BasicNameValuePair("realName", this.realName));
	}
	
	public void setIdNo(String idNo) {
		this.idNo = idNo;
		paramList.add(new BasicNameValuePair("idNo", this.idNo));
	}
	
	public void setIsArea(String isArea) {
		this.isArea = isArea;
		paramList.add(new BasicNameValuePair("isArea", this.isArea));
	}
	
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
		paramList.add(new BasicNameValuePair("cardNo", this.cardNo));
	}
	
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
		paramList.add(new BasicNameValuePair("bankCode", this.bankCode));
	}
	
	public void setAccountBankId(String accountBankId) {
		this.accountBankId = accountBankId;
		paramList.add(new BasicNameValuePair("accountBankId", this.accountBankId));
	}
	
	public void setBankProvince(String bankProvince) {
		this.bankProvince = bankProvince;
		paramList.add(new BasicNameValuePair("bankProvince", this.bankProvince));
	}
	
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
		paramList.add(new BasicNameValuePair("provinceCode", this.provinceCode));
	}
	
	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
		paramList.add(new BasicNameValuePair("bankCity", this.bankCity));
	}
	
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
		paramList.add(new BasicNameValuePair("cityCode", this.cityCode));
	}
}
