/*
 * Works like the login handler but uses the StatusEvent's value as the message. It closes
 * progress, then shows a non-cancelable, OK-only dialog whose button leads to the login-then-home
 * action through REQUEST_CODE_LOGIN.
 */
package com.zenromex.cskz.ui.base;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.net.message.StatusEvent;
import com.zenromex.cskz.ui.event.EventSubscriber;

class StatusEventHandler implements EventSubscriber {
	final BaseActivity activity;

	StatusEventHandler(BaseActivity activity) {
		this.activity = activity;
	}

	public void handle(StatusEvent event) {
		activity.dismissLoading();
		activity.showLoading(event.getValue(),
				activity.getString(R.string.main_storehouse_dialog_content),
				false, BaseActivity.REQUEST_CODE_LOGIN);
	}

	public void onEventMainThread(StatusEvent event) {
		handle(event);
	}
}
