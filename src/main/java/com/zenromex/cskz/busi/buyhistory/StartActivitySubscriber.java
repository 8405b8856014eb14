/*
 * Launches BuyHistoryActivity when an ActivityIntentRequest reaches the bus, treating the request
 * as the ActivityNavigator that performs the launch. A single static instance is registered
 * through BuyHistoryActivity.registerStartSubscriber.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class StartActivitySubscriber implements EventSubscriber {
	public void openActivity(ActivityNavigator navi) {
		navi.launch(BuyHistoryActivity.class);
	}

	public final void onEvent(ActivityIntentRequest request) {
		openActivity(request);
	}
}
