/*
 * On the main thread, handles a city-list response for BuyActivity: the loading helper is
 * cancelled first, then the city sheet is shown on success or the message is toasted on failure.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.request.CityInfoResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BuyCityListListener implements EventSubscriber {
	final BuyActivity activity;

	BuyCityListListener(BuyActivity outer) {
		this.activity = outer;
	}

	public void handleCityList(CityInfoResponse event) {
		activity.getUiHelper().cancel();
		if (event.isSuccess()) {
			this.activity.showCitySheet(event);
		} else {
			activity.showToast(event.getMessage());
		}
	}

	public final void onEventMainThread(CityInfoResponse event) {
		handleCityList(event);
	}
}
