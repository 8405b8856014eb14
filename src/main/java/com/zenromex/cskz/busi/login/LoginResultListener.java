/*
 * Bus subscriber that hands each LoginResponse, on the main thread, to
 * LoginActivity.handleLoginResult; LoginActivity registers and unregisters it.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.ui.event.EventSubscriber;

 class LoginResultListener implements EventSubscriber {
	final LoginActivity activity;

	LoginResultListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onLoginResult(LoginResponse response) {
		activity.handleLoginResult(response);
	}

	public void onEventMainThread(LoginResponse response) {
		onLoginResult(response);
	}

}
