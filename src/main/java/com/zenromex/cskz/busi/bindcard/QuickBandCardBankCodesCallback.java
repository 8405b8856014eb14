/*
 * Receives the bank-code list for the bind-card screen. onEventMainThread forwards to onResult,
 * which first dismisses the loading indicator. It then opens the bank choice dialog on success, or
 * toasts the server message on failure.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.QuickPayBankCodesResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickBandCardBankCodesCallback implements EventSubscriber {
	final QuickBandCardActivity activity;

	QuickBandCardBankCodesCallback(QuickBandCardActivity activity) {
		this.activity = activity;
	}

	public void onResult(QuickPayBankCodesResponse result) {
		activity.getUiHelper().cancel();
		if (result.isSuccess()) {
			activity.showBankDialog(result);
		} else {
			activity.showToast(result.getMessage());
		}
	}

	public final void onEventMainThread(QuickPayBankCodesResponse result) {
		onResult(result);
	}
}
