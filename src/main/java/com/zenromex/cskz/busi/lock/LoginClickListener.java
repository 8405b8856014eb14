/*
 * Login link on the lock screen. It opens LoginActivity and finishes CheckLockActivity without a
 * pattern check, and onDestroy still saves the current attempt count.
 */
package com.zenromex.cskz.busi.lock;

import android.content.Intent;
import android.view.View;

import com.zenromex.cskz.busi.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {

	final CheckLockActivity activity;

	LoginClickListener(CheckLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}

}
