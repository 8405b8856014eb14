/*
 * Exit button of the too-many-attempts dialog. It dismisses the dialog, asks the application to
 * exit, and finishes the lock screen.
 */
package com.zenromex.cskz.busi.lock;

import android.view.View;

import com.zenromex.cskz.busi.main.CskzApp;

class ExitClickListener implements View.OnClickListener {

	final PasswordCheckListener checkListener;

	ExitClickListener(PasswordCheckListener checkListener) {
		this.checkListener = checkListener;
	}

	@Override
	public void onClick(View v) {
		checkListener.activity.getProgressDialog().dismiss();
		CskzApp.getInstance().exitApp();
		checkListener.activity.finish();
	}
}
