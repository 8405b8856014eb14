/*
 * Acts both as a bus Event and as an ActivityNavigator, so the same object travels on the bus and
 * then performs the launch; its only state is the activity handed to super.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.Event;

/**
 * Posted to open RegPayPwdActivity (RegPayPwdNavigator); adds no extras.
 */
public class RegPayPwdIntentBuilder extends ActivityNavigator implements Event
{
	public RegPayPwdIntentBuilder(Activity activity)
	{
		super(activity);
	}

	@Override
	protected void prepareIntent(Intent intent) {
	}
}
