/*
 * Posts a finish listener to the main looper and lets it run once 300000 ms (5 × 60 × 1000) pass
 * without a call to onActivity. The constructor starts the first wait.
 */
package com.zenromex.cskz.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanner after five minutes without a scan. Each onActivity() starts the wait again;
 * shutdown() stops it for good.
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final FinishListener finishListener;

	public InactivityTimer(Activity activity) {
		finishListener = new FinishListener(activity);
		onActivity();
	}

	public void onActivity() {
		// Removing the callback first keeps at most one finish pending. For example, activity at 0
		// min and again at 4 min moves the finish from 5 min to 9 min.
		handler.removeCallbacks(finishListener);
		handler.postDelayed(finishListener, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finishListener);
	}
}
