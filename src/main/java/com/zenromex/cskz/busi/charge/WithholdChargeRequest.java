/*
 * Server request that charges the given amount against the payment password; its parsed result is
 * a ChargeResponse, the type ChargeActivityResultListener handles.
 */
package com.zenromex.cskz.busi.charge;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.AmountFormatter;

import org.apache.http.message.BasicNameValuePair;

public class WithholdChargeRequest extends BaseRequest
{
    public WithholdChargeRequest(String amount, String password)
    {
        // The amount is sent as String.valueOf of the parsed double, so a value of 100 goes out as
        // "100.0" rather than as the typed text.
        this.paramList.add(new BasicNameValuePair("chargeAmount", String.valueOf(AmountFormatter.parseDouble(amount))));
        this.paramList.add(new BasicNameValuePair("payPwd", password));
    }

    public ChargeResponse parseResponse2(String content)
    {
        return new ChargeResponse(content);
    }

    @Override
    public String getUrl()
    {
        return ServerConfig.getInstance().getBaseUrl() + "/charge/withholdCharge";
    }

    @Override
    public BaseResponse parseResponse(String content)
    {
        return parseResponse2(content);
    }
}
