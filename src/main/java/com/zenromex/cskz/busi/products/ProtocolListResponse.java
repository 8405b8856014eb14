/*
 * Parses the protocol list from the response data into NamedLink items. On a JSONException the
 * constructor sets code L103 with a parse-failure message, and items added before the error remain
 * in the list.
 */
package com.zenromex.cskz.busi.products;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.data.NamedLink;
import com.zenromex.cskz.busi.utils.ResourceUtil;

public class ProtocolListResponse extends BaseResponse {
	
	/**
	 * Null when the protocolList key is absent.
	 */
	private List protocolList = null;

	public ProtocolListResponse(String rawData) {
		super(rawData);
		if(dataJson != null){
			try {
				this.parseJson();
			} catch (JSONException e) {
				this.code = "L103";
				this.message = ResourceUtil.getString2(R.string.p_analysis_json_failed);
				e.printStackTrace();
			}
		}
	}

	protected void parseJson() throws JSONException {
		if (dataJson != null) {
			if (dataJson.has("protocolList")) {
				 JSONArray protocolListJson = dataJson.getJSONArray("protocolList");
				 if(protocolListJson != null){
					 this.protocolList = new ArrayList();
					 for (int i = 0; i < protocolListJson.length(); i++) {
						JSONObject obj = protocolListJson.getJSONObject(i);
						// Null elements are skipped; each remaining object fills a new NamedLink
						// through its own parseFromJson.
						if(obj != null){
							NamedLink protocolItem = new NamedLink();
							protocolItem.parseFromJson(obj);
							this.protocolList.add(protocolItem);
						}
					}
				 }
			}
		}	
	}

	public List getProtocolList() {
		return protocolList;
	}

}
