/*
 * Requests every province and parses the list into ProvinceResponse.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

/**
 * 获取省份信息
 *
 */
public class ProvinceRequest extends BaseRequest {


    public ProvinceResponse newResponse(String data) {
        return new ProvinceResponse(data);
    }


    @Override
    public String getUrl() {

        return ServerConfig.getInstance().getBaseUrl() + "/area/getAllProvinceinfo";
    }

    @Override
    public BaseResponse parseResponse(String data) {

        return newResponse(data);
    }
}
