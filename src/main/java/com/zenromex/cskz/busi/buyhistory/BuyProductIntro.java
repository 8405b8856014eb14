/*
 * Holds one investment record read from a JSON object. It is carried by Java serialization in the
 * Intent from the history list to CancellListActivity. Only keys present in the object are copied,
 * so absent keys keep their defaults: null strings and zero numbers. The status checks compare
 * string fields with fixed codes, and isCanCancell reads revokeStatus.
 */
package com.zenromex.cskz.busi.buyhistory;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenromex.cskz.busi.utils.AmountFormatter;

public class BuyProductIntro implements Serializable {
	

	private boolean pendingFlag=false;
	
	public String investorUserId = null;
	
	public String biddingAmount = null;
	
	public String investAmount = null;
	
	public String toBeCollectedPrincipal = null;
	
	public String toBeCollectedInterest = null;
	
	/**
	 * Set by parseValueFromJson, setStatus or setShuhuiWaiting. isShuhuiWaiting, isShuhuiOK and
	 * isCancelled call equals on it, so they throw if it was never set.
	 */
	private String status;
	
	public String investTime = null;
	
	
	public String investEndTime = null;
	
	public String receivedAmount = null;
	
	 private String isAllowRedeem;
	
	 private String loanStatus;
	
	 private String revokeStatus;

	public String loanId = null;

	public String title = null;

	public int 	type = 0;

	public String amount = null;

	public double annualInterestRate=0.0;
	
	public int loanSellType = 0;
	
	public int termCount = 0;
	
	public int termUnit = 0;
	
	
	public String borrowBearingStartDate = null;
	
	public String borrowBearingEndDate = null;
	
	/**
	 * Matched against loanSellType and type by BuyHistoryItemHolder and CancellListActivity.
	 */
	public static final int SELLTYPE_A = 0;
	public static final int SELLTYPE_C = 1;
	
	public static final int TYPE_YIYUYUE = 1;
	public static final int TYPE_CHIYOUZHONG = 2;
	public static final int TYPE_OVER = 3;
	
	public boolean isShuhuiWaiting(){
		return status.equals("350");
	}
	
	public boolean isShuhuiOK(){
		return status.equals("210");
	}
	
	public boolean isCancelled(){
		return status.equals("410");
	}
	
	public boolean isCanCancell(){
		
		// Unlike the status checks, a null revokeStatus is caught here and reported as false. Only
		// the string "1" gives true.
		try {
			return revokeStatus.equals("1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	public String getLoanStatus() {
		return loanStatus;
	}
	
	public String getIsAllowRedeem() {
		return isAllowRedeem;
	}
	
	public void setIsAllowRedeem(String isAllowRedeem) {
		this.isAllowRedeem = isAllowRedeem;
	}
	
	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	/**
	 * Each key is read with getString; numeric fields then go through AmountFormatter's parse
	 * methods. A null object leaves every field unchanged.
	 */
	public void parseValueFromJson(JSONObject jobj) throws JSONException {
		if(jobj!=null){
			if(jobj.has("loanId")){
				loanId = jobj.getString("loanId");
			}
			
			if(jobj.has("loanStatus")){
				loanStatus = jobj.getString("loanStatus");
			}
			
			if(jobj.has("revokeStatus")){
				revokeStatus = jobj.getString("revokeStatus");
			}
			
			if(jobj.has("status")){
				status = jobj.getString("status");
			}
			
			if(jobj.has("title")){
				title = jobj.getString("title");
			}
			
			
			if(jobj.has("isAllowRedeem")){
				isAllowRedeem = jobj.getString("isAllowRedeem");
			}
			if(jobj.has("amount")){
				amount = jobj.getString("amount");
			}
			if(jobj.has("annualInterestRate")){
				annualInterestRate = AmountFormatter.parseDouble(jobj.getString("annualInterestRate"));
			}
			if(jobj.has("investorUserId")){
				investorUserId = jobj.getString("investorUserId");
			}
			if(jobj.has("biddingAmount")){
				biddingAmount = jobj.getString("biddingAmount");
			}
			if(jobj.has("investAmount")){
				investAmount = jobj.getString("investAmount");
			}
			if(jobj.has("toBeCollectedPrincipal")){
				toBeCollectedPrincipal = jobj.getString("toBeCollectedPrincipal");
			}
			if(jobj.has("toBeCollectedInterest")){
				toBeCollectedInterest = jobj.getString("toBeCollectedInterest");
			}
			if(jobj.has("investTime")){
				investTime = jobj.getString("investTime");
			}
			if(jobj.has("investEndTime")){
				investEndTime = jobj.getString("investEndTime");
			}
			if(jobj.has("receivedAmount")){
				receivedAmount = jobj.getString("receivedAmount");
			}
			
			if(jobj.has("loanSellType")){
				loanSellType = AmountFormatter.parseInt(jobj.getString("loanSellType"));
			}
			
			if(jobj.has("termCount")){
				termCount = AmountFormatter.parseInt(jobj.getString("termCount"));
			}
			
			if(jobj.has("termUnit")){
				termUnit = AmountFormatter.parseInt(jobj.getString("termUnit"));
			}
			
			
			if(jobj.has("borrowBearingStartDate")){
				borrowBearingStartDate = jobj.getString("borrowBearingStartDate");
			}
			
			if(jobj.has("borrowBearingEndDate")){
				borrowBearingEndDate = jobj.getString("borrowBearingEndDate");
			}
			
			if(jobj.has("type")){
				type = AmountFormatter.parseInt(jobj.getString("type"));
			}
		}
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Puts the record in the state isShuhuiWaiting reports by setting status to "350".
	 */
	public void setShuhuiWaiting(boolean isWaiting){
		this.status = "350";
	}

}
