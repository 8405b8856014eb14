/*
 * Parses the "data" array of the raw response into Provinceinfo objects with fastjson. Any failure
 * is logged and leaves the list null.
 */
package com.zenromex.cskz.busi.request;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenromex.cskz.busi.bindcard.Provinceinfo;
import com.zenromex.cskz.busi.utils.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProvinceResponse extends BaseResponse {
    private ArrayList provinces;

    public ProvinceResponse(String rawResponse) {

        super(rawResponse);

        if (rawResponse != null) {
            try {
                JSONObject rootJson = new JSONObject(rawResponse);
                String data = rootJson.getString("data");
                provinces = (ArrayList) JSON.parseArray(data,
                        Provinceinfo.class);
                // Runs after the assignment, so if logging fails, provinces is still kept.
                Logger.info("输出",provinces.toString());
            } catch (Throwable e) {
                Log.e("GetAllProvinceinfoResponse", e.getMessage());
            }
        }
    }

    public ArrayList getProvinces() {
        return provinces;
    }


}
