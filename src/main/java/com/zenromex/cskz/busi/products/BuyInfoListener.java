/*
 * Passes each InvestResponse, received on the main thread, through handleInfo to
 * BuyActivity.onInvestResult without inspecting it.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.EventSubscriber;

class BuyInfoListener implements EventSubscriber {
	final BuyActivity activity;

	BuyInfoListener(BuyActivity outer) {
		this.activity = outer;
	}

	public void handleInfo(InvestResponse response) {
		activity.onInvestResult(response);
	}

	public void onEventMainThread(InvestResponse response) {
		handleInfo(response);
	}
}
