/*
 * Reads the saved bank-binding details from the data object that BaseResponse extracts. Every
 * field is read with getString, which throws when a key is absent.
 */
package com.zenromex.cskz.busi.request;

public class BackForBindBankResponse extends BaseResponse {
	
	private String realName = null;
	private String idNo = null;
	private String isArea = null;
	private String cardNo = null;
	private String bankCode = null;
	private String bankName = null;
	private String accountBankId = null;
	private String accountBankName = null;
	private String bankProvince = null;
	private String provinceCode = null;
	private String bankCity = null;
	private String cityCode = null;
	
	public BackForBindBankResponse(String rawResponse) {
		super(rawResponse);
		try {
			
			// A null dataJson leaves all fields null.
			if (dataJson != null) {
				// The reads run in this order. If a key is missing, the fields before it keep
				// their values and the fields after it stay null.
				this.realName = dataJson.getString("realName");
				this.idNo = dataJson.getString("idNo");
				this.isArea = dataJson.getString("isArea");
				this.cardNo = dataJson.getString("cardNo");
				this.bankCode = dataJson.getString("bankCode");
				this.bankName = dataJson.getString("bankName");
				this.accountBankId = dataJson.getString("accountBankId");
				this.accountBankName = dataJson.getString("accountBankName");
				this.bankProvince = dataJson.getString("bankProvince");
				this.provinceCode = dataJson.getString("provinceCode");
				this.bankCity = dataJson.getString("bankCity");
				this.cityCode = dataJson.getString("cityCode");
			}
		} catch (Throwable e) {

			// Parse errors are only printed, so callers cannot tell a partial parse from a
			// complete one.
			e.printStackTrace();
		}
	}
	
	public String getRealName() {
		return realName;
	}
	
	public String getIdNo() {
		return idNo;
	}
	
	public String getIsArea() {
		return isArea;
	}
	
	public String getCardNo() {
		return cardNo;
	}
	
	public String getBankCode() {
		return bankCode;
	}
	
	public String getBankName() {
		return bankName;
	}
	
	public String getAccountBankId() {
		return accountBankId;
	}
	
	public String getAccountBankName() {
		return accountBankName;
	}
	
	public String getBankProvince() {
		return bankProvince;
	}
	
	public String getProvinceCode() {
		return provinceCode;
	}
	
	public String getBankCity() {
		return bankCity;
	}
	
	public String getCityCode() {
		return cityCode;
	}
}
