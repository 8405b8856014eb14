/*
 * Receives the city list for the chosen province. onEventMainThread passes it to onResult, which
 * hides the loading indicator, then shows the city dialog on success or toasts the server message.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.CityInfoResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickBandCardCityCallback implements EventSubscriber {
	final QuickBandCardActivity activity;

	QuickBandCardCityCallback(QuickBandCardActivity activity) {
		this.activity = activity;
	}

	public void onResult(CityInfoResponse result) {
		activity.getUiHelper().cancel();
		if (result.isSuccess()) {
			activity.showCityDialog(result);
		} else {
			activity.showToast(result.getMessage());
		}
	}

	public final void onEventMainThread(CityInfoResponse result) {
		onResult(result);
	}

}
