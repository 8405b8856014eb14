/*
 * Receives the SMS-code send result for rebinding. onResult dismisses the loading indicator, then
 * passes a successful response to the activity's onSmsResult or toasts the server message on
 * failure.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.SendVCodeByQuickPayResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickReBandCardSmsCodeCallback implements EventSubscriber {
	final QuickReBandCardActivity activity;

	QuickReBandCardSmsCodeCallback(QuickReBandCardActivity quickreBandcardActivity) {
		activity = quickreBandcardActivity;
	}

	public void onResult(SendVCodeByQuickPayResponse result) {
		activity.getUiHelper().cancel();
		if (result.isSuccess()) {
			activity.onSmsResult(result);
		} else {
			activity.showToast(result.getMessage());
		}
	}

	public final void onEventMainThread(SendVCodeByQuickPayResponse result) {
		onResult(result);
	}
}
