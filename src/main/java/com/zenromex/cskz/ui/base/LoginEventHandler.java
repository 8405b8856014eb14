/*
 * On a LoginEvent, closes any progress dialog and shows a non-cancelable, OK-only dialog tagged
 * REQUEST_CODE_LOGIN. Pressing its button makes BaseActivity post the login-then-home action.
 * onEventMainThread only forwards to handle.
 */
package com.zenromex.cskz.ui.base;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.net.message.LoginEvent;
import com.zenromex.cskz.ui.event.EventSubscriber;

class LoginEventHandler implements EventSubscriber {
	final BaseActivity activity;

	LoginEventHandler(BaseActivity activity) {
		this.activity = activity;
	}

	public void handle(LoginEvent event) {
		activity.dismissLoading();

		activity.showLoading(activity.getString(R.string.login_logouting),
				activity.getString(R.string.main_storehouse_dialog_content),
				false, BaseActivity.REQUEST_CODE_LOGIN);
	}

	public void onEventMainThread(LoginEvent event) {
		handle(event);
	}
}
