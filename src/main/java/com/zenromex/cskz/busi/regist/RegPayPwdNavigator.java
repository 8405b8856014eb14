/*
 * Stateless bus subscriber: each RegPayPwdIntentBuilder received goes through onRouteEvent, where
 * that builder launches RegPayPwdActivity, so one instance can serve every event.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class RegPayPwdNavigator implements EventSubscriber{

	public void onRouteEvent(ActivityNavigator build) {
		// RegPayPwdIntentBuilder must be an ActivityNavigator for this call to compile.
		build.launch(RegPayPwdActivity.class);
	}

	public final void onEvent(RegPayPwdIntentBuilder build) {
		onRouteEvent(build);
	}

}
