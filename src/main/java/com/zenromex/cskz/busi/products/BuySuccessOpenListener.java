/*
 * Starts BuySuccessActivity by calling launch on the BuySuccessNavigation received as an event,
 * which carries the loan name and amount.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BuySuccessOpenListener implements EventSubscriber {
	public void openSuccessActivity(ActivityNavigator navigator) {
		navigator.launch(BuySuccessActivity.class);
	}

	public final void onEvent(BuySuccessNavigation navigator) {
		openSuccessActivity(navigator);
	}
}
