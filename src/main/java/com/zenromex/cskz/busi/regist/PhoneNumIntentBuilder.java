/*
 * Navigator that starts its screen with a request code and passes the phone number under
 * phoneNumKey, the key the receiver can use to read it back. It also implements Event.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.Event;

public class PhoneNumIntentBuilder extends ActivityNavigator implements Event
{
	/**
	 * Static and not final, so reassigning it changes the key for every later intent.
	 */
	public static String phoneNumKey = "phoneNum";
	public String phoneNum = null;
	
	
	public PhoneNumIntentBuilder(Activity activity, String phoneNum, int requestCode)
	{
		super(activity, requestCode);
		this.phoneNum = phoneNum;
	}

	@Override
	protected void prepareIntent(Intent intent)
	{
		intent.putExtra(phoneNumKey, phoneNum);
	}
}
