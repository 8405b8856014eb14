/*
 * Asks for one page of loans, sending currentPage and pageSize as decimal text.
 */
package com.zenromex.cskz.busi.products;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.AccountManager;

public class LoanListRequest extends BaseRequest {
	
	public LoanListRequest(int currentPage, int pageSize) {
		paramList.add(new BasicNameValuePair("currentPage", String
				.valueOf(currentPage)));
		paramList.add(new BasicNameValuePair("pageSize", String
				.valueOf(pageSize)));
	}

	@Override
	public String getUrl() {
		// The endpoint is chosen each time getUrl runs, not at construction. With no account data
		// it uses /loan/getLoanList, otherwise /loan/getLoanListAll, so a login between building
		// and sending the request changes the URL.
		if(AccountManager.getInstance().getData()==null){
			return ServerConfig.getInstance().getBaseUrl() + "/loan/getLoanList";
		}else{
			return ServerConfig.getInstance().getBaseUrl() + "/loan/getLoanListAll";
		}
	}

	@Override
	public BaseResponse parseResponse(String content) {
		return newResponse(content);
	}

	public LoanListResponse newResponse(String content) {
		return new LoanListResponse(content);
	}
}
