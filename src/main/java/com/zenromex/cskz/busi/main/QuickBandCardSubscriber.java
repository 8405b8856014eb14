/*
 * One-shot subscriber that waits for the response to a quick card-binding request. Every login
 * response cancels the loading dialog. Only a response tagged with the activity's eventTag clears
 * the list's loading state and unsubscribes this object. It then opens QuickBandCardActivity on
 * success or shows the server message on failure.
 */
package com.zenromex.cskz.busi.main;

import android.content.Intent;
import android.widget.Toast;

import com.zenromex.cskz.busi.bindcard.QuickBandCardActivity;
import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickBandCardSubscriber implements EventSubscriber {

	final MainActivity activity;

	QuickBandCardSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	public void handleBandCardResult(LoginResponse loginResponse) {
		activity.getLoadingDialog().cancel();
		Object customObj = loginResponse.getRequestUrl();
		if (activity.eventTag.equals(customObj)) {
			activity.listLayoutView.setLoading(false);
			// Unregistering before acting keeps a later response with the same tag from being
			// handled twice.
			EventBus.getInstance().unregister(this);
			if (loginResponse.isSuccess()) {
				activity.startActivity(new Intent(activity, QuickBandCardActivity.class));
			} else {
				Toast.makeText(activity, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}

	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LoginResponse loginResponse) {
		handleBandCardResult(loginResponse);
	}
}
