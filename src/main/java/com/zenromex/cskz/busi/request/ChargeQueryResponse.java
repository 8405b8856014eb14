/*
 * Reply to a charge query whose data object, when the base response found one, is parsed into a
 * ChargeInfo available through getData.
 */
package com.zenromex.cskz.busi.request;

import org.json.JSONException;

import com.zenromex.cskz.busi.data.ChargeInfo;
import com.zenromex.cskz.busi.utils.ResourceUtil;

public class ChargeQueryResponse extends BaseResponse {
    
    private ChargeInfo data = null;
    
    public ChargeQueryResponse(String responseJson, String requestUrl) {
        
        super(responseJson, requestUrl);
        
        if (this.dataJson != null) {
            try {
                parseData();
            } catch (JSONException e) {
                // Replaces the server's code and message with L103 and a resource string, so the
                // parse error does not escape the constructor; data then holds whatever the
                // ChargeInfo read before the error.
                this.code = "L103";
                this.message = ResourceUtil.getString2(2131427410);
                e.printStackTrace();
            }
        }
    }
    
    private void parseData() throws JSONException {

        if (this.dataJson == null) {
            return;
        }
        
        this.data = new ChargeInfo();
        this.data.parseFromJson(this.dataJson);
    }
    
    public ChargeInfo getData() {
        
        return this.data;
    }
}
