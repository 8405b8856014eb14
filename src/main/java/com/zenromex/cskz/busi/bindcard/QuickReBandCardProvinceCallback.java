/*
 * Receives the province list for the rebind screen. onEventMainThread forwards to onResult, which
 * dismisses the loading indicator, then opens the province dialog on success or toasts the server
 * message.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.ProvinceResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickReBandCardProvinceCallback implements EventSubscriber {
	final QuickReBandCardActivity activity;

	QuickReBandCardProvinceCallback(QuickReBandCardActivity quickreBandcardActivity) {
		activity = quickreBandcardActivity;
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
