/*
 * Forwards a ChargeQueryResponse to BuyActivity.onBuyResult only when its request URL is exactly
 * "InvestActivity"; any other response, including one with a null URL, is ignored.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.busi.request.ChargeQueryResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BuyInvestResultListener implements EventSubscriber {
	final BuyActivity activity;

	BuyInvestResultListener(BuyActivity outer) {
		this.activity = outer;
	}

	public void handleInvestResult(ChargeQueryResponse response) {
		if ("InvestActivity".equals(response.getRequestUrl())) {
			activity.onBuyResult(response);
		}
	}

	public void onEventMainThread(ChargeQueryResponse response) {
		handleInvestResult(response);
	}
}
