/*
 * Receives the province list. onEventMainThread forwards to onResult, which dismisses the loading
 * indicator, then opens the province dialog on success or toasts the server message on failure.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.ProvinceResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickBandCardProvinceCallback implements EventSubscriber {
	final QuickBandCardActivity activity;

	QuickBandCardProvinceCallback(QuickBandCardActivity quickbandcardActivity) {
		activity = quickbandcardActivity;
	}

	public void onResult(ProvinceResponse result) {
		activity.getUiHelper().cancel();
		if (result.isSuccess()) {
			activity.showProvinceDialog(result);
		} else {
			activity.showToast(result.getMessage());
		}
	}

	public final void onEventMainThread(ProvinceResponse result) {
		onResult(result);
	}
}
