/*
 * Forwards BuyHistoryResponse events from the bus to BuyHistoryActivity.onListResult.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.ui.event.EventSubscriber;

class ListResultSubscriber implements EventSubscriber {
	ListResultSubscriber(BuyHistoryActivity activity) {
		this.activity = activity;
	}

	final BuyHistoryActivity activity;

	public void onListResult(BuyHistoryResponse event) {
		this.activity.onListResult(event);
	}

	public void onEventMainThread(BuyHistoryResponse event) {
		onListResult(event);
	}
}
