/*
 * Carries the form data for binding or re-binding a card. submitBind fills it once from the
 * trimmed text fields, the chosen province, city and bank, and the sub-branch if one was picked,
 * then hands it to the bind or modify request. Every field is a String with a plain getter and
 * setter, and nothing here validates or normalizes.
 */
package com.zenromex.cskz.busi.bindcard;

import java.io.Serializable;

public class BindBankInput implements Serializable {
    /**
     * City name. The matching city's code goes in cityCode.
     */
    private String bankCity;
    private String bankCode;
    /**
     * Set only when a sub-branch was picked; otherwise it stays null.
     */
    private String bankId;
    /**
     * Province name. The province code goes in provinceCode.
     */
    private String bankProvince;
    private String cardNo;
    private String cityCode;
    /**
     * Upper-cased by submitBind, so a trailing lowercase x is sent as X.
     */
    private String idNo;
    /**
     * String form of the bank's isArea. It can be the text "null" when the bank had no value.
     */
    private String isArea;
    private String phoneNo;
    /**
     * Holds the trimmed SMS verification code the user typed.
     */
    private String phoneVerify;
    private String provinceCode;
    private String quickCode;
    private String realName;


    public String getBankCity() {
        return bankCity;
    }
    public String getBankCode() {
        return bankCode;
    }
    public String getBankId() {
        return bankId;
    }
    public String getBankProvince() {
        return bankProvince;
    }
    public String getCardNo() {
        return cardNo;
    }
    public String getCityCode() {
        return cityCode;
    }
    public String getIdNo() {
        return idNo;
    }
    public String getIsArea() {
        return isArea;
    }
    public String getPhoneNo() {
        return phoneNo;
    }
    public String getPhoneVerify() {
        return phoneVerify;
    }
    public String getProvinceCode() {
        return provinceCode;
    }
    public String getQuickCode() {
        return quickCode;
    }
    public String getRealName() {
        return realName;
    }
    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
    public void setIsArea(String isArea) {
        this.isArea = isArea;
    }
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
    public void setPhoneVerify(String phoneVerify) {
        this.phoneVerify = phoneVerify;
    }
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
    public void setQuickCode(String quickCode) {
        this.quickCode = quickCode;
    }
    public void setRealName(String realName) {
        this.realName = realName;
    }


}
