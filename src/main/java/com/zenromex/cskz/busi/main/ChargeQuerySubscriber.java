/*
 * Receives ChargeQueryResponse events and forwards matching ones to
 * MainActivity.onChargeQueryResult, which clears the list's loading state and then opens the
 * charge page or shows the error. The tag it matches is the one ChargeStatusCallback puts on its
 * ChargeQueryRequest.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.busi.request.ChargeQueryResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ChargeQuerySubscriber implements EventSubscriber {

	final MainActivity activity;

	ChargeQuerySubscriber(MainActivity activity) {
		this.activity = activity;
	}

	public void handleChargeQuery(ChargeQueryResponse chargeQueryResponse) {
		Object customObj = chargeQueryResponse.getRequestUrl();
		// Only charge query responses tagged with this activity's eventTag update the current
		// money. A null tag never matches.
		if (activity.eventTag.equals(customObj)) {
			activity.onChargeQueryResult(chargeQueryResponse);
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(ChargeQueryResponse chargeQueryResponse) {
		handleChargeQuery(chargeQueryResponse);
	}
}
