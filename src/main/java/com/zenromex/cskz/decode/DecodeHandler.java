/*
 * Runs zxing on camera preview frames and reports each outcome to the activity's handler.
 * handleMessage takes decode messages that carry the frame bytes in obj and the frame's width and
 * height in arg1 and arg2, or a quit message that stops this thread's looper. Each decode builds a
 * luminance source through CameraManager, binarizes it and tries the reader once. The reader is
 * always reset before decode_succeeded or decode_failed is sent.
 */
package com.zenromex.cskz.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenromex.cskz.R;
import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.camera.CameraManager;

import java.util.Hashtable;

/**
 * Decodes preview frames on the decode thread and answers the activity's handler with
 * decode_succeeded (the result, and the frame's scan area under BARCODE_BITMAP) or decode_failed.
 */
final class DecodeHandler extends Handler {

	static final String BARCODE_BITMAP = "barcode_bitmap";

	private final ZxingActivity activity;
	private final MultiFormatReader multiFormatReader;

	/**
	 * The reader is built once per handler and keeps these hints for every frame, because
	 * decodeWithState reuses the hints already set.
	 */
	DecodeHandler(ZxingActivity activity, Hashtable hints) {
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			// After quit, messages still queued on this looper are dropped without being handled.
			Looper.myLooper().quit();
		}
	}

	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		PlanarYUVLuminanceSource source = CameraManager.getInstance().buildLuminanceSource(data, width, height);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			// A frame with no readable code throws ReaderException, which leaves rawResult null
			// and leads to decode_failed.
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
		} finally {
			// Resetting in finally means nothing from this frame, decoded or not, carries into the
			// next attempt.
			multiFormatReader.reset();
		}
		// The activity's handler is gone once the scanner has paused.
		Handler handler = activity.getHandler();
		if (handler == null) {
			return;
		}
		if (rawResult != null) {
			Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
			Bundle bundle = new Bundle();
			// The thumbnail is zxing's reduced grayscale render of the source, wrapped in an ARGB
			// bitmap for the activity.
			bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
					source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message.obtain(handler, R.id.decode_failed).sendToTarget();
		}
	}
}
