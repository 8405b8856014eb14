/*
 * DecodeState is PREVIEW while frames are decoded, SUCCESS after a result and DONE after quit.
 * Results come back from the decode thread as messages. A failure asks for the next frame. A
 * success hands the result to ZxingActivity and waits for a restart_preview message. The
 * auto-focus loop stops by itself outside PREVIEW.
 */
package com.zenromex.cskz.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.zenromex.cskz.R;
import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.camera.CameraManager;

import java.util.Vector;

/**
 * The scanner's state machine on the main thread: starts the preview and the decode thread, asks
 * for one preview frame at a time until a code is decoded, and keeps the auto-focus going.
 */
public final class CaptureActivityHandler extends Handler {

	private final ZxingActivity activity;
	private final DecodeThread decodeThread;
	private DecodeState state;

	public CaptureActivityHandler(ZxingActivity activity, Vector decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
				new ViewfinderResultPointCallback(activity.getViewfinderView()));
		decodeThread.start();
		// Starting as SUCCESS lets the restartDecode call below pass its check and begin the first
		// round.
		state = DecodeState.SUCCESS;
		CameraManager.getInstance().startPreview();
		restartDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			// Focus goes on for as long as frames are being decoded.
			if (state == DecodeState.PREVIEW) {
				CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (message.what == R.id.restart_preview) {
			restartDecode();
		} else if (message.what == R.id.decode_succeeded) {
			state = DecodeState.SUCCESS;
			Bundle bundle = message.getData();
			// The bitmap is optional; a message without a bundle passes null to handleDecode.
			Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(DecodeHandler.BARCODE_BITMAP);
			activity.handleDecode((Result) message.obj, barcode);
		} else if (message.what == R.id.decode_failed) {
			// No code in that frame: decode the next one.
			state = DecodeState.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		}
	}

	/**
	 * Stops the preview and the decode thread, waiting for it to end, and drops pending results.
	 */
	public void quit() {
		state = DecodeState.DONE;
		CameraManager.getInstance().stopPreview();
		// The preview is stopped first, so no more frames are handed on; join then waits for the
		// decode thread to end.
		Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
		}
		// Results posted before the thread ended are dropped, so handleDecode is not called after
		// quit.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	/**
	 * Starts decoding preview frames again after a result; does nothing while already decoding.
	 */
	public void restartDecode() {
		if (state == DecodeState.SUCCESS) {
			state = DecodeState.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			// Focus is requested together with the first frame of each round; auto_focus messages
			// keep it going while decoding continues.
			CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			activity.drawViewfinder();
		}
	}
}
