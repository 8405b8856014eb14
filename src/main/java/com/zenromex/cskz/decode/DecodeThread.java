/*
 * Runs a dedicated Looper thread whose DecodeHandler is built with ZXing hints for the chosen
 * formats and an optional character set. Callers start the thread and then call getHandler, which
 * blocks until run has created the handler.
 */
package com.zenromex.cskz.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.zenromex.cskz.ZxingActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

	private final ZxingActivity activity;
	private final Hashtable hints;
	private Handler handler;
	private final CountDownLatch latch;

	DecodeThread(ZxingActivity activity,
				 Vector decodeFormats,
				 String characterSet,
				 ResultPointCallback resultPointCallback) {

		this.activity = activity;
		// Counted down once the handler exists; the await in getHandler also makes the handler
		// field visible to the caller.
		latch = new CountDownLatch(1);

		hints = new Hashtable(3);

		// A null or empty format list falls back to the 1D, QR Code and Data Matrix formats.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector();
			decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
		}

		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
	}

	Handler getHandler() {
		try {
			latch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity, hints);
		// Released before loop, because loop blocks this thread until its Looper quits.
		latch.countDown();
		Looper.loop();
	}

}
