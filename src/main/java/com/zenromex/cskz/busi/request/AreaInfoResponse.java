/*
 * Parses an area-list reply into either a list of CmProvinceinfo or a list of CmCityinfo, chosen
 * by the type passed in. It does not use BaseResponse's code/msg parsing. Instead it reads its own
 * "ec" and "em" status fields and the "cd" array, so isSuccess compares the "ec" value. Any parse
 * error is logged and leaves both lists null.
 */
package com.zenromex.cskz.busi.request;

import android.util.Log;

import com.zenromex.cskz.busi.data.CmCityinfo;
import com.zenromex.cskz.busi.data.CmProvinceinfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaInfoResponse extends BaseResponse{
    /**
     * Filled only when the type is 1. It stays null for any other type or when parsing fails.
     */
    private List provinces=null;
    private List cities=null;
    private int areaType=0;
    /**
     * A type other than 1 or 2 still reads ec and em and still requires a "cd" array, but it fills
     * neither list.
     */
    public AreaInfoResponse(String response,int type) {
        areaType=type;
        if(response!=null && !"".equals(response)){
            try {
                JSONObject jsonRet = new JSONObject(response);
                if (jsonRet.has("ec")) {
                    code=jsonRet.getString("ec");
                }
                if (jsonRet.has("em")) {
                    message=jsonRet.getString("em");
                }
                // A missing or non-array "cd" throws here. Code and message may already be set at
                // that point, while both lists stay null.
                JSONArray jsonAreas = jsonRet.getJSONArray("cd");
                if(areaType==1){
                    provinces = parseProvinces(jsonAreas);
                }
                if(areaType==2){
                    cities = parseCities(jsonAreas);
                }
            } catch (Throwable t) {
                Log.e("AreaInfoResponse", t.getMessage());
            }
        }
    }
    //解析省列表
    private List parseProvinces(JSONArray jsonAreas) throws JSONException {
        List provinces=new ArrayList();
        if(jsonAreas!=null&&jsonAreas.length()!=0){
            String pifCode="";
            String pifName="";
            JSONObject jsonAreaInfo=null;
            int length=jsonAreas.length();
            for(int i=0;i<length;i++){
                jsonAreaInfo = jsonAreas.getJSONObject(i);
                if(jsonAreaInfo!=null){
                    // A missing "pifCode" or "pifName" throws, which aborts the whole list rather
                    // than skipping the entry. For example, cd = [{"pifCode":"11","pifName":"A"}]
                    // yields one CmProvinceinfo with code "11" and name "A". The city parser below
                    // follows the same rule with "citCode" and "citName".
                    pifCode=jsonAreaInfo.getString("pifCode");
                    pifName=jsonAreaInfo.getString("pifName");
                    CmProvinceinfo provinceinfo = new CmProvinceinfo();
                    provinceinfo.setPifCode(pifCode);
                    provinceinfo.setPifName(pifName);
                    provinces.add(provinceinfo);
                }
            }
        }
        return provinces;
    }

    //解析市列表
    private List parseCities(JSONArray jsonAreas) throws JSONException {
        List cities=new ArrayList();
        if(jsonAreas!=null&&jsonAreas.length()!=0){
            String citCode="";
            String citName="";
            JSONObject jsonAreaInfo=null;
            int length=jsonAreas.length();
            for(int i=0;i<length;i++){
                jsonAreaInfo = jsonAreas.getJSONObject(i);
                if(jsonAreaInfo!=null){
                    citCode=jsonAreaInfo.getString("citCode");
                    citName=jsonAreaInfo.getString("citName");
                    CmCityinfo cityinfo = new CmCityinfo();
                    cityinfo.setCitCode(citCode);
                    cityinfo.setCitName(citName);
                    cities.add(cityinfo);
                }
            }
        }
        return cities;
    }

    public List getProvinces() {
        return provinces;
    }

    public List getCities() {
        return cities;
    }

    public int getAreaType() {
        return areaType;
    }
}
