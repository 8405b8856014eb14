/*
 * Global bus subscriber, registered through LoginActivity.register, that launches LoginActivity
 * whenever a LoginThenHomeAction is posted, using the action itself as the navigator.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

 class LoginEventListener implements EventSubscriber {
	public void navigate(ActivityNavigator navigation) {
		navigation.launch(LoginActivity.class);
	}

	public final void onEvent(LoginThenHomeAction action) {
		navigate(action);
	}
}
