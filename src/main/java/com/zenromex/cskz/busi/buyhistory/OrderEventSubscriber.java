/*
 * Receives LoginResponse events for BuyHistoryActivity, which keeps it registered from onCreate to
 * onDestroy. It compares each response's request URL with "BuyHistoryActivity", the same string
 * the activity uses as its tag.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class OrderEventSubscriber implements EventSubscriber {
	OrderEventSubscriber(BuyHistoryActivity activity) {
		this.activity = activity;
	}

	final BuyHistoryActivity activity;

	public void onOrderEvent(LoginResponse response) {
		// equals is called on the literal, so a null request URL just compares false.
		if ("BuyHistoryActivity".equals(response
				.getRequestUrl())) {
		}
	}

	public void onEventMainThread(LoginResponse response) {
		onOrderEvent(response);
	}
}
