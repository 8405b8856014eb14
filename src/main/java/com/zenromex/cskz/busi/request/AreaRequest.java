/*
 * Builds a request for area data. A type of 1 asks for all provinces and a type of 2 asks for the
 * cities under a province code. The same type is passed on to AreaInfoResponse when the reply is
 * parsed.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.config.ServerConfig;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取省份或市区信息
 *
 */
public class AreaRequest extends BaseRequest {

	// 1: 省份, 2: 市区
	private int type;

    public AreaRequest(int type) {
        this.type = type;
    }
    
    /**
     * Adds the pcode parameter to the inherited paramList; the one-argument constructor sends no
     * parameters.
     */
    public AreaRequest(int type ,String pcode) {
    	this.type = type;
        paramList.add(new BasicNameValuePair("pcode", pcode));
    }


    public AreaInfoResponse newResponse(String data) {
        return new AreaInfoResponse(data, type);
    }


    @Override
    public String getUrl() {

    	// Any type other than 1 or 2 gives a null URL.
    	if(type==1){
    		return ServerConfig.getInstance().getBaseUrl() + "/area/getAllProvinceinfo";
    	}else if(type==2){
    		return ServerConfig.getInstance().getBaseUrl() + "/area/getCityinfoByPcode";
    	}
        return null;
    }

    @Override
    public BaseResponse parseResponse(String data) {

        return newResponse(data);
    }
}
