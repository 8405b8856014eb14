/*
 * Starts BuyActivity by calling launch on the BuyNavigation received as an event.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BuyOpenListener implements EventSubscriber {
	public void openBuyActivity(ActivityNavigator navigator) {
		navigator.launch(BuyActivity.class);
	}

	public final void onEvent(BuyNavigation navigator) {
		openBuyActivity(navigator);
	}
}
