/*
 * The fund-flow categories, each with a numeric code sent to the server and a label for titles and
 * buttons. The code travels through an Intent or Bundle under KEY_REQUEST_VALUE and is turned back
 * into a constant by pullFromIntent or pullFromBundle. The label is written beside the code but
 * never read back, because the constant supplies its own.
 */
package com.zenromex.cskz.busi.fundflow;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public enum FundFlowType {
    ALL(0, "全部流水"),
    CHONGZHI(1, "充值"),
    TIXIAN(2, "提现"),
    TOUZI(3, "购买"),
    JIESUAN(4, "结算"),
    QITA(5, "其他"),
    ZHUANRANG(6, "转让"),
    SHOUXUFEI(7, "手续费"),
    JIANGLI(8, "奖励"),
    RUYIBAO(9, "如意宝");
    
    /**
     * Codes run 0 to 9 in declaration order and must stay unique, because the two pull methods map
     * codes back with a fixed switch.
     */
    private int requestValue = 0;
    private String displayText = "";
    
    private FundFlowType(int requestValue, String displayText) {
        
        this.requestValue = requestValue;
        this.displayText = displayText;
    }
    
    public void parseValueFromJson(JSONObject json) {
        
    }
    
    public void saveFieldIntoBundle(Bundle bundle) {
        
        bundle.putInt("KEY_REQUEST_VALUE", this.requestValue);
        bundle.putString("KEY_DISPLAY_TEXT", this.displayText);
    }
    
    public void saveFieldIntoIntent(Intent intent) {
        
        intent.putExtra("KEY_REQUEST_VALUE", this.requestValue);
        intent.putExtra("KEY_DISPLAY_TEXT", this.displayText);
    }
    
    /**
     * A null bundle gives null. A missing key reads as 0 and a code outside 0 to 9 falls to
     * default, so both give ALL: 3 maps to TOUZI, and 12 maps to ALL.
     */
    public static FundFlowType pullFromBundle(Bundle bundle) {
        
        if (bundle == null) {
            return null;
        }
        
        int requestValue = bundle.getInt("KEY_REQUEST_VALUE", 0);
        switch (requestValue) {
        case 0:
            return FundFlowType.ALL;
        case 1:
            return FundFlowType.CHONGZHI;
        case 2:
            return FundFlowType.TIXIAN;
        case 3:
            return FundFlowType.TOUZI;
        case 4:
            return FundFlowType.JIESUAN;
        case 5:
            return FundFlowType.QITA;
        case 6:
            return FundFlowType.ZHUANRANG;
        case 7:
            return FundFlowType.SHOUXUFEI;
        case 8:
            return FundFlowType.JIANGLI;
        case 9:
            return FundFlowType.RUYIBAO;
        default:
            return FundFlowType.ALL;
        }
    }
    
    /**
     * Uses the same mapping as pullFromBundle, reading the extra written by saveFieldIntoIntent; a
     * new code must be added to both switches.
     */
    public static FundFlowType pullFromIntent(Intent intent) {
        
        if (intent == null) {
            return null;
        }
        
        int requestValue = intent.getIntExtra("KEY_REQUEST_VALUE", 0);
        switch (requestValue) {
        case 0:
            return FundFlowType.ALL;
        case 1:
            return FundFlowType.CHONGZHI;
        case 2:
            return FundFlowType.TIXIAN;
        case 3:
            return FundFlowType.TOUZI;
        case 4:
            return FundFlowType.JIESUAN;
        case 5:
            return FundFlowType.QITA;
        case 6:
            return FundFlowType.ZHUANRANG;
        case 7:
            return FundFlowType.SHOUXUFEI;
        case 8:
            return FundFlowType.JIANGLI;
        case 9:
            return FundFlowType.RUYIBAO;
        default:
            return FundFlowType.ALL;
        }
    }
    
    public String getDisplayText() {
        
        return this.displayText;
    }

    public int getRequestValue() {
        
        return this.requestValue;
    }
}
