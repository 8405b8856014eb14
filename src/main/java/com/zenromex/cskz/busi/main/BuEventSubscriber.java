package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.busi.request.CashDataResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class BuEventSubscriber implements EventSubscriber {

	final MainActivity activity;

	BuEventSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	public void handleBuEvent(CashDataResponse cashDataResponse) {
		Object customObj = cashDataResponse.getRequestUrl();
		// Only responses to requests posted with this activity's eventTag are applied. A null tag
		// never matches, and other responses are ignored.
		if (activity.eventTag.equals(customObj)) {
			activity.updateMarketingNeedMoney(cashDataResponse);
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(CashDataResponse cashDataResponse) {
		handleBuEvent(cashDataResponse);
	}

}
