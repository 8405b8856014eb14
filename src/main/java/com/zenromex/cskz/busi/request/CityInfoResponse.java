/*
 * Parses the city list by reading the raw response again, independently of BaseResponse. The
 * "data" value is turned into CityInfo objects with fastjson.
 */
package com.zenromex.cskz.busi.request;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenromex.cskz.busi.bindcard.CityInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class CityInfoResponse extends BaseResponse {
	
    private ArrayList cities;

    public CityInfoResponse(String rawResponse) {

        super(rawResponse);

        if (rawResponse != null) {
            try {
                // A null response skips parsing and leaves cities null.
                JSONObject rootJson = new JSONObject(rawResponse);
                String data = rootJson.getString("data");
                cities = (ArrayList) JSON.parseArray(data,
                        CityInfo.class);
            } catch (Throwable e) {
                // Any failure is only logged, so getCities returns null instead of throwing.
                Log.e("GetAllProvinceinfoResponse", e.getMessage());
            }
        }
    }

	public ArrayList getCities() {
		return cities;
	}

}
