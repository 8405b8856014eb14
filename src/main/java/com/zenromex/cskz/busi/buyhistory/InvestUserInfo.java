/*
 * Holds the account summary strings read from the userInfo object of a purchase-history reply.
 * Every field starts null, and parseJson overwrites only the keys present in the JSON, so an
 * absent key leaves the matching getter returning null. Values are kept as text, not converted to
 * numbers.
 */
package com.zenromex.cskz.busi.buyhistory;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestUserInfo
{
	/**
	 * Set once by the constructor; parsing here never reads it.
	 */
	final BuyHistoryResponse owner;
	
	private String totalEarnings = null;
	private String toBeCollectedInterest = null;
	private String toBeCollectedPrincipal = null;
	private String toBeCollectedPrincipalInterest = null;
	private String frozenWithdrawCash = null;
	private String frozenInvestCash = null;
	private String frozenInvestInterest = null;
	
	public InvestUserInfo(BuyHistoryResponse owner)
	{
		this.owner = owner;
		totalEarnings = null;
		toBeCollectedInterest = null;
		toBeCollectedPrincipal = null;
		toBeCollectedPrincipalInterest = null;
		frozenWithdrawCash = null;
		frozenInvestCash = null;
		frozenInvestInterest = null;
	}

	public String getTotalEarnings()
	{
		return totalEarnings;
	}
	
	/**
	 * Needs a non-null object, since has is called on it directly. A second call overwrites only
	 * the keys in the second object and keeps earlier values for the rest.
	 */
	public void parseJson(JSONObject object) throws JSONException
	{
		if (object.has("totalEarnings"))
		{
			totalEarnings = object.getString("totalEarnings");
		}
		if (object.has("toBeCollectedInterest"))
		{
			toBeCollectedInterest = object.getString("toBeCollectedInterest");
		}
		
		if (object.has("toBeCollectedPrincipal"))
		{
			toBeCollectedPrincipal = object.getString("toBeCollectedPrincipal");
		}
		
		if (object.has("toBeCollectedPrincipalInterest"))
		{
			toBeCollectedPrincipalInterest = object.getString("toBeCollectedPrincipalInterest");
		}
		
		if (object.has("frozenWithdrawCash"))
		{
			frozenWithdrawCash = object.getString("frozenWithdrawCash");
		}
		
		if (object.has("frozenInvestCash"))
		{
			frozenInvestCash = object.getString("frozenInvestCash");
		}
		
		if (object.has("frozenInvestInterest"))
		{
			frozenInvestInterest = object.getString("frozenInvestInterest");
		}
	}

	public String getToBeCollectedInterest()
	{
		return toBeCollectedInterest;
	}

	public String getToBeCollectedPrincipal()
	{
		return toBeCollectedPrincipal;
	}

	public String getFrozenInvestCash()
	{
		return frozenInvestCash;
	}

	public String getFrozenInvestInterest()
	{
		return frozenInvestInterest;
	}
}
