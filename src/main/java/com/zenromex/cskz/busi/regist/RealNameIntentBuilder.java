/*
 * Builds the extras for the real-name screen. byModify is always written, the action only when it
 * is nonzero, and the name, ID number and phone only when byModify is true.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class RealNameIntentBuilder extends ActivityNavigator
{
	private String realName = null;
	private String idNo = null;
	private String phone = null;
	private boolean byModify = false;
	
	private int action = 0;
	
	public RealNameIntentBuilder(Activity activity, int action)
	{
		super(activity);
		this.action = action;
	}
	
	@Override
	protected void prepareIntent(Intent intent)
	{
		// Written unconditionally, so the receiver always finds byModify, which is false by
		// default.
		intent.putExtra("byModify", byModify);
		if(action != 0)
		{
			intent.putExtra("action", action);
		}
		if(byModify)
		{
			intent.putExtra("realName", realName);
			intent.putExtra("idNo", idNo);
			intent.putExtra("phone", phone);
		}
	}
}
