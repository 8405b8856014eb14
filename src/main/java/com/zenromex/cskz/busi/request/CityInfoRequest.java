/*
 * Requests the cities under a province code, sent as the pcode parameter, and parses them into
 * CityInfoResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取市区信息
 *
 */
public class CityInfoRequest extends BaseRequest {

    /**
     * The code is added once at construction, so each instance asks for one province.
     */
    public CityInfoRequest(String pcode) {
        paramList.add(new BasicNameValuePair("pcode", pcode));
    }


    public CityInfoResponse newResponse(String data) {
        return new CityInfoResponse(data);
    }


    @Override
    public String getUrl() {

        return ServerConfig.getInstance().getBaseUrl() + "/area/getCityinfoByPcode";
    }

    @Override
    public BaseResponse parseResponse(String data) {

        return newResponse(data);
    }
}
