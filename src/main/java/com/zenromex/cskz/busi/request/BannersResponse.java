/*
 * Builds a list of BannerData from the bannerList array in the inherited dataJson. The constructor
 * parses only when dataJson exists. A JSON error turns the response into a local failure, with
 * code L103 and a message taken from string resources.
 */
package com.zenromex.cskz.busi.request;

import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广告展示列表响应
 *
 */
public class BannersResponse extends BaseResponse {
	private List banners = null;
	
	public BannersResponse(String jsonData) {
		super(jsonData);
		
		if (dataJson != null) {
			try {
				parseBanners();
			} catch (JSONException e) {
				code = "L103";
				message = ResourceUtil.getString2(2131427410);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * With no bannerList key, banners stays null, while an empty array gives an empty list, so
	 * callers must handle both.
	 */
	protected void parseBanners() throws JSONException {
		if (dataJson == null || !dataJson.has("bannerList"))
			return;
		
		JSONArray childDataArray = dataJson.getJSONArray("bannerList");
		
		if (childDataArray != null) {
			banners = new ArrayList();
			
			for (int i = 0; i < childDataArray.length(); i++) {
				JSONObject childDataJson = childDataArray.getJSONObject(i);				
				if (childDataJson != null) {
					BannerData banner = new BannerData();
					banner.parseFromJson(childDataJson);
					
					banners.add(banner);
				}
			}
		}
	}
	
	/**
	 * 返回广告展示列表
	 */
	public List getBanners() {
		return banners;
	}
}
