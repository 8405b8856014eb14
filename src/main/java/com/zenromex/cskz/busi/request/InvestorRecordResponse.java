/*
 * Reads paging counters and the record list from the data object of a successful investment-record
 * reply. On any other reply, every field keeps its default.
 */
package com.zenromex.cskz.busi.request;

import com.alibaba.fastjson.JSON;
import com.zenromex.cskz.busi.data.CancellListOutputBean;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 投标记录 返回类
 */
public class InvestorRecordResponse extends BaseResponse {
    private ArrayList records = new ArrayList();
    private int currentPage = 1;
    private int pageSize = 20;
    private int recordCount = 0;
    private int pageCount = 0;

    public InvestorRecordResponse(String json) {
        super(json);
        // Fields are read only when isSuccess is true. A failed reply keeps page 1, size 20, zero
        // counts and an empty list.
        if(isSuccess()){
            try {
                if(dataJson.has("currentPage"))
                currentPage = dataJson.getInt("currentPage");
                if(dataJson.has("pageSize"))
                pageSize = dataJson.getInt("pageSize");
                if(dataJson.has("recordCount"))
                recordCount = dataJson.getInt("recordCount");
                if(dataJson.has("pageCount"))
                pageCount = dataJson.getInt("pageCount");
                // The "datas" value is parsed with fastjson into CancellListOutputBean items. If
                // the key is missing, getString throws: the paging values already read stay, and
                // records remains empty.
                records = (ArrayList) JSON.parseArray(dataJson.getString("datas"),
                        CancellListOutputBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public ArrayList getRecords() {
        return records;
    }
}
