/*
 * Runs app startup by showing the splash and starting StartTask, which later calls
 * showLockIfNeeded to route onward. A logged-in user is sent to the lock screen for a result, and
 * anyone else goes to the main screen. When the lock screen returns, the native AuthManager.getU
 * check runs. If that check fails, exitApp is called; after that a clear-top route event is posted
 * and this activity finishes.
 */
package com.zenromex.cskz.busi.start;

import android.content.Intent;
import android.os.Bundle;

import com.zenromex.cskz.busi.lock.Lock9View;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AuthManager;
import com.zenromex.cskz.ui.base.BaseActivity;

public class StartActivity extends BaseActivity {
	private final int splashDelayMillis = 3 * 1000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new SplashView(this);
		
		new StartTask(this).execute();
	}

	final void showLockIfNeeded() {
		if (SessionHelper.isLoggedIn()) {
			startActivityForResult(new Intent(StartActivity.this, Lock9View
					.getTargetClass()), 0);
		} else {
			// This path expects no result, so onActivityResult is not reached and this activity is
			// not finished here.
			startActivity(new Intent(StartActivity.this, MainActivity.class));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// getU is a native method; when it returns false, exitApp is called before the event is
		// posted.
		boolean startup = new AuthManager().getU();
		if (!startup) {
			getCskzApp().exitApp();
		}

		ClearTopRouteAction action = new ClearTopRouteAction(this, false);
		postBusEvent(action);
		finish();
	}
	
}
