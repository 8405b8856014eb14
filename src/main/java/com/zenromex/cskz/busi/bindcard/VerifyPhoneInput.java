/*
 * Mutable holder for the quick bind-card form, from card and holder details to the bank's location
 * and quick-pay code. Nothing is validated: every field starts null and each setter stores its
 * argument unchanged, so callers must check values themselves before sending them on.
 */
package com.zenromex.cskz.busi.bindcard;

/**
 * 快捷-绑定银行卡输入信息
 * 
 * 
 */
public class VerifyPhoneInput {
	/** 银行卡号 */
	private String cardNo;

	/** 银行代码 */
	private String bankCode;

	/** 银行ID */
	private String bankId;

	/** 持卡人姓名 */
	private String realName;

	/** 持卡人证件号 */
	private String idNo;

	/** 银行绑定的手机号码 */
	private String phoneNo;

	/** 是否地区 */
	private String isArea;

	/** 银行地址（省） */
	private String bankProvince;

	/** 银行地址（市） */
	private String bankCity;

	/**
	 * Code counterpart of bankCity; the two are set independently, so one can be filled while the
	 * other is still null.
	 */
	private String cityCode;

	/** 银行快捷支付产品的编号 */
	private String quickCode;

	/**
	 * Code counterpart of bankProvince, likewise set on its own.
	 */
	private String provinceCode;

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/**
	 * Kept as text like BankInfo's isArea, which the bank dialogs compare with "0".
	 */
	public String getIsArea() {
		return isArea;
	}

	public void setIsArea(String isArea) {
		this.isArea = isArea;
	}

	public String getBankProvince() {
		return bankProvince;
	}

	public void setBankProvince(String bankProvince) {
		this.bankProvince = bankProvince;
	}

	public String getBankCity() {
		return bankCity;
	}

	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getQuickCode() {
		return quickCode;
	}

	public void setQuickCode(String quickCode) {
		this.quickCode = quickCode;
	}

	@Override
	public String toString() {
		// Lists all twelve fields in declaration order; null fields print as "null", and card, ID
		// and phone numbers appear in full.
		return "VerifyPhoneInput [cardNo=" + cardNo + ", bankCode=" + bankCode + ", bankId=" + bankId + ", realName=" + realName
				+ ", idNo=" + idNo + ", phoneNo=" + phoneNo + ", isArea=" + isArea + ", bankProvince=" + bankProvince + ", bankCity="
				+ bankCity + ", cityCode=" + cityCode + ", quickCode=" + quickCode + ", provinceCode=" + provinceCode + "]";
	}

}
