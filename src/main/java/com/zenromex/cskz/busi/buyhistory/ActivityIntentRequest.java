/*
 * Navigator bound to an Activity that adds nothing to the outgoing Intent, because prepareIntent
 * is left empty.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class ActivityIntentRequest extends ActivityNavigator {

	public ActivityIntentRequest(Activity ctx) {
		super(ctx);
	}

	@Override
	protected void prepareIntent(Intent intent) {
	}

}
