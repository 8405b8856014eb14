/*
 * Passes each LoanDetailForInvestResponse, received on the main thread, to
 * BuyActivity.onProductInfoResult without inspecting or filtering it.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.EventSubscriber;

class BuyOrderUpdateListener implements EventSubscriber {
	final BuyActivity activity;

	BuyOrderUpdateListener(BuyActivity outer) {
		this.activity = outer;
	}

	public void handleOrderUpdate(LoanDetailForInvestResponse response) {
		activity.onProductInfoResult(response);
	}

	public void onEventMainThread(LoanDetailForInvestResponse response) {
		handleOrderUpdate(response);
	}
}
