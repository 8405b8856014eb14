/*
 * Parses a bank-list reply into BranchInfo items. Like AreaInfoResponse, it does not use
 * BaseResponse's parsing and reads status from "ec" and "em" and the list from the "cd" array
 * itself. Any error is logged and leaves the list null.
 */
package com.zenromex.cskz.busi.request;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenromex.cskz.busi.data.BranchInfo;

/**
 * 获取银行列表
 */
public class SubBankInfoResponse extends BaseResponse {
    private List subBanks=null;
    public SubBankInfoResponse(String response) {
        // A null or empty reply leaves code, message and the list all null.
        if(response!=null && !"".equals(response)){
            try {
                JSONObject jsonRet = new JSONObject(response);
                if (jsonRet.has("ec")) {
                    code=jsonRet.getString("ec");
                }
                if (jsonRet.has("em")) {
                    message=jsonRet.getString("em");
                }
                JSONArray jsonBranchs = jsonRet.getJSONArray("cd");
                // An empty "cd" array gives an empty list, whereas a missing one throws and leaves
                // subBanks null.
                subBanks = parseBankList(jsonBranchs);
            } catch (Throwable t) {
                Log.e("GetSubBankInfoResponse", t.getMessage());
            }
        }
    }

    //解析银行列表
    private List parseBankList(JSONArray jsonBranchs) throws JSONException {
        List banks=new ArrayList();
        if(jsonBranchs!=null&&jsonBranchs.length()!=0){
            String name=null;
            String bankId=null;
            JSONObject jsonBank=null;
            int length=jsonBranchs.length();
            for(int i=0;i<length;i++){
                jsonBank = jsonBranchs.getJSONObject(i);
                if(jsonBank!=null){
                    // Each bank's name becomes the subtitle and its id the title:
                    // {"bankName":"B","bankId":"7"} gives title "7" and subtitle "B". A missing
                    // key throws and discards the whole list.
                    name=jsonBank.getString("bankName");
                    bankId=jsonBank.getString("bankId");
                    BranchInfo bank=new BranchInfo();
                    bank.setSubtitle(name);
                    bank.setTitle(bankId);
                    banks.add(bank);
                }
            }
        }
        return banks;
    }
    public List getSubBanks() {
        return subBanks;
    }
}
