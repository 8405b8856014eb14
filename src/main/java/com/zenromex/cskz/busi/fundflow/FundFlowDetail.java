/*
 * Holds one fund-flow record's detail as strings, filled from a JSON object by fromJson.
 */
package com.zenromex.cskz.busi.fundflow;

import org.json.JSONException;
import org.json.JSONObject;

public class FundFlowDetail {

    public String id = null;
    public String type = null;
    public String amount = null;
    public String typeName = null;
    public String tradeTime = null;
    public String tradeComment = null;
    
    /**
     * Copies only the keys that are present, so absent keys keep their previous values (null on a
     * fresh object). A null object changes nothing, and getString failures surface as
     * JSONException.
     */
    public void fromJson(JSONObject json) throws JSONException {
        
        if (json == null) {
            return;
        }
        
        if (json.has("id")) {
            this.id = json.getString("id");
        }
        
        if (json.has("type")) {
            this.type = json.getString("type");
        }
        
        if (json.has("amount")) {
            this.amount = json.getString("amount");
        }
        
        if (json.has("typeName")) {
            this.typeName = json.getString("typeName");
        }
        
        if (json.has("tradeTime")) {
            this.tradeTime = json.getString("tradeTime");
        }
        
        if (json.has("tradeComment")) {
            this.tradeComment = json.getString("tradeComment");
        }
    }
}
