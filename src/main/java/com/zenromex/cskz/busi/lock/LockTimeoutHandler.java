/*
 * Receives the delayed 101 message that AppLockManager queues. It posts a LockTimeoutEvent at
 * once, or marks the lock pending for the next return to the foreground. Because no Looper is
 * passed, the handler runs on the thread that creates it.
 */
package com.zenromex.cskz.busi.lock;

import android.os.Handler;
import android.os.Message;

import com.zenromex.cskz.ui.event.EventBus;

class LockTimeoutHandler extends Handler {

	public LockTimeoutHandler() {
		super();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			// Lock now if visible, otherwise lock once the app returns
			if (AppLockManager.inForeground) {
				EventBus.getInstance().post(new LockTimeoutEvent());
			} else {
				AppLockManager.lockPending = true;
			}

			break;
		default:
			break;
		}
	}
}
