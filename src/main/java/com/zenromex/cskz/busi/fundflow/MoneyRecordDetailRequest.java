/*
 * Request for one fund-flow record's detail. It sends the id as the recordId parameter to the
 * moneyRecordDetail path under the configured base URL. It turns the reply text into a
 * FundFlowDetailResponse, which the detail activity receives.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;

import org.apache.http.message.BasicNameValuePair;

public class MoneyRecordDetailRequest extends BaseRequest {

    public MoneyRecordDetailRequest(String fundFlowId) {
        
        // 添加参数
        paramList.add(new BasicNameValuePair("recordId", fundFlowId));
    }
    
    public FundFlowDetailResponse buildResponse(String responseJson) {

        return new FundFlowDetailResponse(responseJson);
    }

    @Override
    public String getUrl() {
        
        return ServerConfig.getInstance().getBaseUrl() + "/user/moneyRecordDetail";
    }
        
    @Override
    public BaseResponse parseResponse(String responseJson) {
        
        return buildResponse(responseJson);
    }
    
}
