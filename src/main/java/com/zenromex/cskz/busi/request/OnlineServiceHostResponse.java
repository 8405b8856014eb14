/*
 * Reply carrying the online service host as the top-level "data" string.
 */
package com.zenromex.cskz.busi.request;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineServiceHostResponse extends BaseResponse {
    
    private String data = null;

    public OnlineServiceHostResponse(String responseJson) {
        super(responseJson);
        
        // Only a successful reply is parsed again from the raw JSON; otherwise, or if parsing
        // fails, getData returns null.
        if (this.isSuccess()) {
            // parse data
            try {
                JSONObject json = new JSONObject(responseJson);
                this.data = json.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    public String getData() {
        
        return this.data;
    }
}
