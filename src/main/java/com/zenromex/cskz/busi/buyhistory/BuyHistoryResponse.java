/*
 * Parses one page of purchase history from the dataJson body of BaseResponse: paging numbers, a
 * list of BuyProductIntro records and an optional InvestUserInfo summary. Parsing runs once, from
 * the constructor. A JSONException there does not propagate; it sets code L103 and a localized
 * parse-error message instead.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyHistoryResponse extends BaseResponse
{
	/**
	 * Paging defaults stay in effect for any key the body omits; for example, a body with no
	 * pageSize key keeps 20.
	 */
	private int page = 1;
	private int pageSize = 20;
	private int recordCount = 0;
	private int pageCount = 0;
	private List investList = null; // investList中存放的是BuyProductIntro
	private InvestUserInfo userInfo = null;
	
	public BuyHistoryResponse(String sourceJsonStr)
	{
		super(sourceJsonStr);
		
		if (dataJson != null)
		{
			try
			{
				parseBody();
			}
			catch (JSONException e)
			{
				// Fields parsed before the failing key keep their values, and later ones stay at
				// their defaults.
				code = "L103";
				message = ResourceUtil.getString2(R.string.json_parse_error);
				e.printStackTrace();
			}
		}
	}
	
	protected void parseBody() throws JSONException
	{
		if (dataJson != null)
		{
			if (dataJson.has("currentPage"))
			{
				page = dataJson.getInt("currentPage");
			}
			if (dataJson.has("pageSize"))
			{
				pageSize = dataJson.getInt("pageSize");
			}
			if (dataJson.has("recordCount"))
			{
				recordCount = dataJson.getInt("recordCount");
			}
			if (dataJson.has("pageCount"))
			{
				pageCount = dataJson.getInt("pageCount");
			}
			if (dataJson.has("datas"))
			{
				JSONArray jsonArray = dataJson.getJSONArray("datas");
				if (jsonArray != null)
				{
					// The list is created only when datas is present. getInvestList therefore
					// returns null when the key is missing and an empty list for an empty array.
					investList = new ArrayList();
					for (int i = 0; i < jsonArray.length(); i++)
					{
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						if (jsonObject != null)
						{
							BuyProductIntro proInfo = new BuyProductIntro();
							proInfo.parseValueFromJson(jsonObject);
							investList.add(proInfo);
						}
					}
				}
			}
			if (dataJson.has("userInfo"))
			{
				JSONObject jsonObject = dataJson.getJSONObject("userInfo");
				// The summary keeps a reference back to this response.
				userInfo = new InvestUserInfo(this);
				userInfo.parseJson(jsonObject);
			}
		}
	}

	public int getPage()
	{
		return page;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public int getPageCount()
	{
		return pageCount;
	}

	public List getInvestList()
	{
		return investList;
	}

	public InvestUserInfo getUserInfo()
	{
		return userInfo;
	}
}
