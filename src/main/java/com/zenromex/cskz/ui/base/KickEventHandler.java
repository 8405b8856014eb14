/*
 * Subscriber that, on a KickEvent, shows the relogin message as a long, uncentred toast.
 * onEventMainThread only forwards to handle.
 */
package com.zenromex.cskz.ui.base;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.net.message.KickEvent;
import com.zenromex.cskz.ui.event.EventSubscriber;

class KickEventHandler implements EventSubscriber {
	final BaseActivity activity;

	KickEventHandler(BaseActivity activity) {
		this.activity = activity;
	}

	public void handle(KickEvent event) {
		// 提示重新登录
		activity.showToast(activity.getString(R.string.dialog_relogin_message),
				false);
	}

	public void onEventMainThread(KickEvent event) {
		handle(event);
	}
}
