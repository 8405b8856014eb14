/*
 * Passes each BankCardConfigResponse delivered on the main thread straight to
 * RegVAmountActivity.onAmountResult. There is no request-URL filter, so every such response
 * reaches the activity.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.BankCardConfigResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 将结果事件转给 RegVAmountActivity
 * */
class RegVAmountResultHandler implements EventSubscriber {

	final RegVAmountActivity activity;

	RegVAmountResultHandler(RegVAmountActivity activity) {
		this.activity = activity;
	}

	public void onResultEvent(BankCardConfigResponse response) {
		activity.onAmountResult(response);
	}

	public void onEventMainThread(BankCardConfigResponse event) {
		onResultEvent(event);
	}
}
