/*
 * One row of the fund-flow list as strings, copied from the matching JSON keys by fromJson.
 */
package com.zenromex.cskz.busi.fundflow;

import org.json.JSONException;
import org.json.JSONObject;

public class FundFlowItem {

    public String id = null;
    public String userId = null;
    public String tradeType = null;  // 操作类型
    public String accountType = null;
    public String dealAmount = null;  // 操作金额
    public String createDate = null;  // 创建时间
    
    /**
     * Copies only the keys that are present, so missing keys leave fields null on a fresh item. A
     * null object is ignored, and getString failures surface as JSONException to the caller.
     */
    public void fromJson(JSONObject json) throws JSONException {
        
        if (json == null) {
            return;
        }
        
        if (json.has("id")) {
            this.id = json.getString("id");
        }
        
        if (json.has("userId")) {
            this.userId = json.getString("userId");
        }
        
        if (json.has("tradeType")) {
            this.tradeType = json.getString("tradeType");
        }
        
        if (json.has("accountType")) {
            this.accountType = json.getString("accountType");
        }
        
        if (json.has("dealAmount")) {
            this.dealAmount = json.getString("dealAmount");
        }
        
        if (json.has("createDate")) {
            this.createDate = json.getString("createDate");
        }
    }
}
