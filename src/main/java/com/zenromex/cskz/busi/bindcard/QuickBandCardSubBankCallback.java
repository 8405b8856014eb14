/*
 * Receives the sub-bank list. onEventMainThread forwards to onResult, which dismisses the loading
 * indicator, then opens the sub-bank dialog on success or toasts the server message.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.BankListResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickBandCardSubBankCallback implements EventSubscriber {
	final QuickBandCardActivity activity;

	QuickBandCardSubBankCallback(QuickBandCardActivity activity) {
		this.activity = activity;
	}

	public void onResult(BankListResponse result) {
		activity.getUiHelper().cancel();
		if (result.isSuccess()) {
			activity.showSubBankDialog(result);
		} else {
			activity.showToast(result.getMessage());
		}
	}

	public final void onEventMainThread(BankListResponse result) {
		onResult(result);
	}
}
