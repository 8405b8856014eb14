/*
 * Posted on the EventBus when the inactivity timeout says the app should lock.
 */
package com.zenromex.cskz.busi.lock;

import com.zenromex.cskz.ui.event.Event;

public class LockTimeoutEvent implements Event {

	public LockTimeoutEvent() {
		super();
	}

}
