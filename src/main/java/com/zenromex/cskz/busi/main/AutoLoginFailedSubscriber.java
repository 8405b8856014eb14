/*
 * Reacts to AutoLoginFailedMessage events by showing a short toast on MainActivity. No dialog
 * opens and no activity state changes, so every event just shows its own toast.
 */
package com.zenromex.cskz.busi.main;

import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.message.AutoLoginFailedMessage;
import com.zenromex.cskz.ui.event.EventSubscriber;

class AutoLoginFailedSubscriber implements EventSubscriber {

	final MainActivity activity;

	AutoLoginFailedSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The message content is ignored. Every event shows the same short toast from resources.
	 */
	public void handleAutoLoginFailed(AutoLoginFailedMessage message) {
		Toast.makeText(activity, R.string.computing_shipping, Toast.LENGTH_SHORT)
				.show();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(AutoLoginFailedMessage message) {
		handleAutoLoginFailed(message);
	}
}
