/*
 * Bus event that opens the about-us page; prepareIntent adds nothing, so no extras are passed.
 */
package com.zenromex.cskz.busi.aboutus;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class AboutUsAction extends ActivityNavigator {
	public AboutUsAction(Activity activity) {
		super(activity);
	}
	
	@Override
	protected void prepareIntent(Intent intent) {
	}
}
