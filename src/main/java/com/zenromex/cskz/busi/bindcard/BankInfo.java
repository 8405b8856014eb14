/*
 * Holds one bank entry as plain string fields with getters and setters. The card-binding
 * activities pass its bankName to their bank picker and copy bankCode, quickCode and isArea into
 * the SMS and bind requests. Being Serializable, it can be passed whole, and no field is parsed or
 * checked here.
 */
package com.zenromex.cskz.busi.bindcard;

import java.io.Serializable;

public class BankInfo implements Serializable {
    /**
     * Sent as the bank code in both the SMS and bind requests. It is also the bank that a
     * sub-branch keyword search runs against.
     */
    private String bankCode;
    /**
     * The only text the bank picker receives for this entry.
     */
    private String bankName;
    private String commonId;
    private String createTime;
    private String display;
    private String displayListLevel;
    private String id;
    /**
     * Kept as text, not a boolean. The activities forward it through String.valueOf, which yields
     * the word "null" when it is unset.
     */
    private String isArea;
    private String orderIndex;
    /**
     * Forwarded unchanged as quickCode in both the SMS and the bind requests.
     */
    private String quickCode;
    private String status;
    private String updateTime;

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getCommonId() {
        return this.commonId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDisplay() {
        return this.display;
    }

    public String getDisplayListLevel() {
        return this.displayListLevel;
    }

    public String getId() {
        return this.id;
    }

    public String getIsArea() {
        return this.isArea;
    }

    public String getOrderIndex() {
        return this.orderIndex;
    }

    public String getQuickCode() {
        return this.quickCode;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplayListLevel(String displayListLevel) {
        this.displayListLevel = displayListLevel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsArea(String isArea) {
        this.isArea = isArea;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setQuickCode(String quickCode) {
        this.quickCode = quickCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
