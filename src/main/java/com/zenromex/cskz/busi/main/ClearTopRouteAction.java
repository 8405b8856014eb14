/*
 * Navigator that reopens a target activity with FLAG_ACTIVITY_CLEAR_TOP and passes
 * closeSideIfOpened under the extra KEY_CLOSE_SIDE_IF_OPENED.
 */
package com.zenromex.cskz.busi.main;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class ClearTopRouteAction extends ActivityNavigator{

	private boolean closeSideIfOpened = false;

	public ClearTopRouteAction(Activity fromActivity,boolean closeSideIfOpened) {
		super(fromActivity);
		this.closeSideIfOpened = closeSideIfOpened;
	}

	@Override
	protected void prepareIntent(Intent intent) {
		// setFlags replaces any flags already set on the intent rather than adding to them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("KEY_CLOSE_SIDE_IF_OPENED", closeSideIfOpened);
	}
}
