/*
 * Navigator that adds no extras to the intent; it only passes the activity on and also implements
 * Event.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.Event;

public class SimpleIntentBuilder extends ActivityNavigator implements Event
{
	public SimpleIntentBuilder(Activity activity)
	{
		super(activity);
	}

	@Override
	protected void prepareIntent(Intent intent) {
	}
}
