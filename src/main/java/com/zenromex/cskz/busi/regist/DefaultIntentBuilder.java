/*
 * Navigator that adds no extras and passes a null activity; only subclasses or this package can
 * construct it.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class DefaultIntentBuilder extends ActivityNavigator
{
	@Override
	protected void prepareIntent(Intent intent)
	{
	}
	
	protected DefaultIntentBuilder()
	{
		super(null);
	}
}
