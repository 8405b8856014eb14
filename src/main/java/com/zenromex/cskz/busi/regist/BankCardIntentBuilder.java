/*
 * Adds optional extras to the navigation intent. "action" is added only when it is nonzero. The
 * bank name, card number and byModify flag are added only when byModify is true.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class BankCardIntentBuilder extends ActivityNavigator
{
	private String bankName, cardNo;
	private boolean byModify;
	
	private int action = 0;
	
	public BankCardIntentBuilder(Activity activity, int action)
	{ 
		super(activity);
		this.action = action;
	}
	
	@Override
	protected void prepareIntent(Intent intent)
	{
		// 0 is the default and means no action extra is written, so the receiver finds it absent.
		if(action != 0)
		{
			intent.putExtra("action", action);
		}
		if(byModify)
		{
			intent.putExtra("byModify", byModify);
			intent.putExtra("bankName", bankName);
			intent.putExtra("cardNo", cardNo);
		}
	}
}
