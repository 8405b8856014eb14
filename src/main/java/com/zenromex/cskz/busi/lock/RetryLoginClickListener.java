/*
 * Confirm button of the too-many-attempts dialog. It starts LoginActivity from the lock screen and
 * finishes the lock screen. The session was already cleared when the dialog was set up, so this
 * only navigates.
 */
package com.zenromex.cskz.busi.lock;

import android.content.Intent;
import android.view.View;

import com.zenromex.cskz.busi.login.LoginActivity;

class RetryLoginClickListener implements View.OnClickListener {

	final PasswordCheckListener checkListener;

	RetryLoginClickListener(PasswordCheckListener checkListener) {
		this.checkListener = checkListener;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(checkListener.activity,LoginActivity.class);

		checkListener.activity.startActivity(intent);
		checkListener.activity.finish();
	}
}
