/*
 * Charge result parsed from the server body; besides the base fields, it reads the optional
 * userAmount from the data object.
 */
package com.zenromex.cskz.busi.charge;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import org.json.JSONException;

public class ChargeResponse extends BaseResponse
{
    private String userAmount = null;

    public ChargeResponse(String content)
    {
        super(content);
        // Parsing runs only when the base constructor found a data object; a JSON error overwrites
        // the code with "L103" and the message with the data-error string.
        if (this.dataJson != null)
            try
            {
                parseUserAmount();
            }
            catch (JSONException e)
            {
                this.code = "L103";
                this.message = ResourceUtil.getString2(R.string.busi_data_error);
                e.printStackTrace();
            }
    }

    private void parseUserAmount()
            throws JSONException
    {
        // A missing userAmount key is not an error; the field stays null.
        if ((this.dataJson == null) || (!this.dataJson.has("userAmount")))
        {
            return;
        }

        this.userAmount = this.dataJson.getString("userAmount");
    }

    public String getUserAmount()
    {
        return this.userAmount;
    }
}
