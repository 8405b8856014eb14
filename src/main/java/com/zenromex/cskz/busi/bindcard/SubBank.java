/*
 * Serializable holder for one sub-bank's id and name; the sub-bank dialogs pick these items by
 * index and show their bank name.
 */
package com.zenromex.cskz.busi.bindcard;

import java.io.Serializable;

public class SubBank implements Serializable
{
	private String bankId; 
	private String bankName;
	public String getBankId()
	{
		return bankId;
	}
	public String getBankName()
	{
		return bankName;
	}
	public void setBankId(String bankId)
	{
		this.bankId = bankId;
	}
	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}
}
