/*
 * Builds the paged purchase-history query. The constructor queues currentPage, pageSize and type
 * as form parameters, and getUrl appends the investment-data path to the configured base URL.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

import org.apache.http.message.BasicNameValuePair;

public class BuyHistoryRequest extends BaseRequest
{

	public BuyHistoryRequest(int page, int pageSize, int type)
	{
		paramList.add(new BasicNameValuePair("currentPage", String.valueOf(page)));
		paramList.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		paramList.add(new BasicNameValuePair("type", String.valueOf(type)));
	}
	
	public BuyHistoryResponse createResponse(String errorReason)
	{
		return new BuyHistoryResponse(errorReason);
	}

	@Override
	public String getUrl()
	{
		return ServerConfig.getInstance().getBaseUrl() + "" + "/userInvest/getMyInvestDatas";
	}

	@Override
	public BaseResponse parseResponse(String errorReason)
	{
		// The string received here is handed to BuyHistoryResponse as the source JSON that it
		// parses.
		return createResponse(errorReason);
	}

}
