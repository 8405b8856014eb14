/*
 * On the main thread, handles a province-list response for BuyActivity: the loading helper is
 * cancelled in both outcomes, then the province sheet is shown on success or the message is
 * toasted on failure.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.request.ProvinceResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BuyProvinceListListener implements EventSubscriber {
	final BuyActivity activity;

	BuyProvinceListListener(BuyActivity outer) {
		this.activity = outer;
	}

	public void handleProvinceList(ProvinceResponse event) {
		activity.getUiHelper().cancel();
		if (event.isSuccess()) {
			this.activity.showProvinceSheet(event);
		} else {
			activity.showToast(event.getMessage());
		}
	}

	public final void onEventMainThread(ProvinceResponse event) {
		handleProvinceList(event);
	}
}
