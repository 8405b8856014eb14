/*
 * A navigation request with request code 0. Its prepareIntent puts nothing into the intent, so
 * whatever the parent builds is used unchanged.
 */
package com.zenromex.cskz.busi.login;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

/**
 * Navigation request handled by opening VerifyVcForFindLoginPwdActivity.
 */
public class FindLoginPwdAction extends ActivityNavigator {

	public FindLoginPwdAction(Activity fromActivity) {
		super(fromActivity);
		// Set after super(), replacing any value the one-argument parent constructor assigned.
		super.requestCode = 0;
	}

	@Override
	protected void prepareIntent(Intent intent) {

	}

}
