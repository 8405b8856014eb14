/*
 * Withdrawal request posted from the withdrawal screen. It sends the amount and pay password as
 * form parameters to the cash path under the configured base URL. It turns the server's JSON
 * answer into a WithdrawResponse.
 */
package com.zenromex.cskz.busi.tixian;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

import org.apache.http.message.BasicNameValuePair;

public class WithdrawRequest extends BaseRequest {
	public WithdrawRequest(String amount, String password) {
		// The amount is sent exactly as typed and accepted by the pattern, such as "12.5", not as
		// a reformatted number.
		this.paramList.add(new BasicNameValuePair("amount", amount));
		this.paramList.add(new BasicNameValuePair("payPwd", password));
		
	}
	
	@Override
	public BaseResponse parseResponse(String jsonSource) {
		return createResponse(jsonSource);
	}
	
	@Override
	public String getUrl() {
		return String.valueOf(ServerConfig.getInstance().getBaseUrl()) + "/charge/doCash";
	}

	public WithdrawResponse createResponse(String jsonSource) {
		return new WithdrawResponse(jsonSource);
	}
}
