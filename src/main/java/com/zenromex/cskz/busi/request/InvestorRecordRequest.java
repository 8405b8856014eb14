/*
 * Asks for one page of investment records for a loan, and its reply is parsed by
 * InvestorRecordResponse.
 */
package com.zenromex.cskz.busi.request;

import org.apache.http.message.BasicNameValuePair;

import com.zenromex.cskz.busi.config.ServerConfig;

/**
 * 获取投标记录
 */
public class InvestorRecordRequest extends BaseRequest{

    public InvestorRecordRequest(int currentPage, int pageSize, int type, String loanId){
        super();
        // The loan id is added as given. After signing, a null value travels as the text "null"
        // inside the encrypted JSON.
        paramList.add(new BasicNameValuePair("loanId", loanId));
        // Numbers are sent as decimal text: currentPage 2 and pageSize 20 become "2" and "20".
        paramList.add(new BasicNameValuePair("currentPage", String
                .valueOf(currentPage)));
        paramList
                .add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        paramList.add(new BasicNameValuePair("type",  String.valueOf(type)));
    }

    public InvestorRecordResponse createResponse(String response) {
        return new InvestorRecordResponse(response);
    }

    @Override
    public String getUrl() {
        return ServerConfig.getInstance().getBaseUrl() + "/userInvest/getLoanInvestorRecord";
    }

    @Override
    public BaseResponse parseResponse(String response) {
        return createResponse(response);
    }
}
