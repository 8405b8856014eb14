/*
 * Passes each ProtocolListResponse, received on the main thread, through onProtocolEvent to
 * ProtocolListActivity.onProtocolListResult without filtering.
 */
package com.zenromex.cskz.busi.products;

import com.zenromex.cskz.ui.event.EventSubscriber;

class ProtocolListEventListener implements EventSubscriber {
	final ProtocolListActivity activity;

	ProtocolListEventListener(ProtocolListActivity outer) {
		this.activity = outer;
	}

	public void onProtocolEvent(ProtocolListResponse event) {
		activity.onProtocolListResult(event);
	}

	public void onEventMainThread(ProtocolListResponse event) {
		onProtocolEvent(event);
	}
}
