/*
 * Navigator that launches a page with a boolean extra telling it whether to go on to home after
 * login. createLoginThenHome sets the flag to true with a plain launch, and createWithType keeps a
 * request code and leaves the flag false.
 */
package com.zenromex.cskz.busi.login;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

/**
 * Login then home
 * 
 *
 */
public class LoginThenHomeAction extends ActivityNavigator {

	private boolean toLoginThenToHome = false;

	private LoginThenHomeAction(Activity fromActivity, int requestCode) {
		super(fromActivity, requestCode);
	}

	private LoginThenHomeAction(Activity fromActivity, boolean toLoginThenToHome) {
		super(fromActivity);
		this.toLoginThenToHome = toLoginThenToHome;
	}

	public static LoginThenHomeAction createLoginThenHome(Activity fromActivity) {
		LoginThenHomeAction loginThenHome = new LoginThenHomeAction(
				fromActivity, true);
		return loginThenHome;
	}

	public static LoginThenHomeAction createWithType(Activity fromActivity,
			int requestCode) {
		LoginThenHomeAction toLogin = new LoginThenHomeAction(fromActivity,
				requestCode);
		return toLogin;
	}

	@Override
	protected void prepareIntent(Intent intent) {
		// The extra is always put, so the receiver sees an explicit false for createWithType
		// rather than a missing key.
		intent.putExtra("KEY_TOLOGINTHENTOHOME",
				this.toLoginThenToHome);
	}
}
