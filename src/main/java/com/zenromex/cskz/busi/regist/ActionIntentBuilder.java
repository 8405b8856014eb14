/*
 * Puts the int given at construction into the intent under the "action" key, even when it is 0,
 * unlike the other builders here.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class ActionIntentBuilder extends ActivityNavigator
{
	private int action = 0;
	
	public ActionIntentBuilder(Activity activity, int action)
	{
		super(activity);
		this.action = action;
	}
	
	@Override
	protected void prepareIntent(Intent intent)
	{
		intent.putExtra("action", action);
	}
}
