/*
 * Receives CashDataResponse events and forwards to MainActivity.onCashDataResult only those whose
 * request URL equals the activity's eventTag. That is the same tag TixianStatusCallback puts on
 * the CashDataRequest it posts.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.busi.request.CashDataResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class CashDataSubscriber implements EventSubscriber {

	final MainActivity activity;

	CashDataSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	public void handleCashData(CashDataResponse cashDataResponse) {
		// Read as Object so that equals compares it with the tag whatever type it has.
		Object customObj = cashDataResponse.getRequestUrl();
		// Only responses to requests posted with this activity's eventTag are applied. A null tag
		// never matches, and other responses are ignored.
		if (activity.eventTag.equals(customObj)) {
			activity.onCashDataResult(cashDataResponse);
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(CashDataResponse cashDataResponse) {
		handleCashData(cashDataResponse);
	}

}
