/*
 * Forwards RevokeMyInvestResponse events to BuyHistoryActivity.onCancelResult; the activity keeps
 * it registered only from cancelOrder until that result arrives.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.request.RevokeMyInvestResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class CancelResultSubscriber implements EventSubscriber {
	CancelResultSubscriber(BuyHistoryActivity activity) {
		this.activity = activity;
	}

	final BuyHistoryActivity activity;

	public void onCancelResult(RevokeMyInvestResponse event) {
		this.activity.onCancelResult(event);
	}

	public void onEventMainThread(RevokeMyInvestResponse event) {
		onCancelResult(event);
	}
}
