/*
 * Counts active acquire calls to tell foreground from background, and posts a LockTimeoutEvent
 * after 60 seconds pass without the timer being restarted. Calls to acquire and release must be
 * paired: the first acquire marks the foreground and the last release marks the background. A
 * timeout that fires in the background only sets lockPending, and the next return to the
 * foreground posts the lock event at once.
 */
package com.zenromex.cskz.busi.lock;

import android.os.Handler;
import android.os.Message;

import com.zenromex.cskz.ui.event.EventBus;

public class AppLockManager {
	// Number of currently active screens; 0 means the app is in the background
	private long refCount = 0;
	static boolean inForeground = false;
	static boolean lockPending = false;
	static boolean enabled = false;
	/**
	 * LockTimeoutHandler reads inForeground and sets lockPending, so those flags are static and
	 * package-visible.
	 */
	private static Handler timeoutHandler = new LockTimeoutHandler();

	AppLockManager() {
	}

	public static AppLockManager getInstance() {
		return AppLockManagerHolder.instance;
	}

	private void onForeground() {
		inForeground = true;
		if (lockPending) {
			lockPending = false;
			EventBus.getInstance().post(new LockTimeoutEvent());
		} else {
			scheduleTimeout();
		}
	}

	private void onBackground() {
		inForeground = false;
		scheduleTimeout();
	}

	public void acquire() {
		++refCount;
		if (1 == refCount) {
			onForeground();
		}
	}

	public void release() {
		--refCount;
		if (0 == refCount) {
			onBackground();
		}
	}

	public void scheduleTimeout() {
		// Removing any queued 101 message first keeps at most one timeout pending, so each call
		// restarts the 60-second countdown.
		timeoutHandler.removeMessages(101);
		Message msg = timeoutHandler
				.obtainMessage(101);
		timeoutHandler.sendMessageDelayed(msg, 60 * 1000);
	}
}
