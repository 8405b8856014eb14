/*
 * onEventMainThread forwards a LockTimeoutEvent through onLockChanged to the owning activity's
 * showLockIfNeeded.
 */
package com.zenromex.cskz.busi.base;

import com.zenromex.cskz.busi.lock.LockTimeoutEvent;
import com.zenromex.cskz.ui.event.EventSubscriber;

class LockEventListener implements EventSubscriber {

	final LockAwareActivity activity;

	LockEventListener(LockAwareActivity activity) {
		this.activity = activity;
	}

	public void onLockChanged(LockTimeoutEvent event) {
		activity.showLockIfNeeded();
	}
	public void onEventMainThread(LockTimeoutEvent event) {
		onLockChanged(event);
	}
}
