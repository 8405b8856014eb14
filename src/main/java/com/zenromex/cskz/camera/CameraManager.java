/*
 * Singleton around the legacy android.hardware.Camera for the scanner. The expected order is init,
 * openDriver, startPreview, then requestPreviewFrame and requestAutoFocus, then stopPreview and
 * closeDriver. Each request stores one handler and message code, and its callback sends one
 * message and clears them, so every frame or focus result needs a new request. The framing rect is
 * cached once; the preview rect only until the next open.
 */
package com.zenromex.cskz.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the one camera of the scanner: opens it on the preview surface, hands single preview
 * frames and auto-focus results to handlers, and works out the framing rect on screen and in the
 * preview. The framing rect depends only on the screen, so it is there before the camera opens.
 */
public final class CameraManager {

	/**
	 * Limits in screen pixels; getFramingRect clamps three quarters of the screen into them.
	 */
	private static final int MIN_FRAME_WIDTH = 240;
	private static final int MIN_FRAME_HEIGHT = 240;
	private static final int MAX_FRAME_WIDTH = 480;
	private static final int MAX_FRAME_HEIGHT = 360;
	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

	/**
	 * Set only by init, so getInstance returns null until init has run.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private Point cameraResolution;
	private Rect framingRect;
	private Rect framingRectInPreview;
	private boolean previewing;
	private Handler previewHandler;
	private int previewMessage;
	private Handler autoFocusHandler;
	private int autoFocusMessage;

	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			// One frame per request: the handler is dropped once the frame is handed on.
			if (previewHandler != null) {
				// cameraResolution is the size chosen in openDriver, so the receiver gets the
				// frame's dimensions along with its bytes.
				previewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
				previewHandler = null;
			}
		}
	};

	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			// The next focus is asked for a little later, through the handler's own message.
			if (autoFocusHandler != null) {
				autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
				autoFocusHandler = null;
			}
		}
	};

	/**
	 * The first context wins; later calls are ignored, even with a different context.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager getInstance() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * Opens the camera on the given surface and picks the preview size nearest to the screen.
	 * Throws IOException when there is no camera or the surface cannot take the preview.
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			// Camera.open returns null on devices without a back-facing camera.
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			Camera.Parameters parameters = camera.getParameters();
			cameraResolution = findBestPreviewSize(parameters);
			parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
			camera.setParameters(parameters);
			// The preview rect depends on the chosen preview size, so it is rebuilt after each
			// open.
			framingRectInPreview = null;
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			// release ends the preview too, so the flag is reset; otherwise startPreview would be
			// skipped after the next open.
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			// Clearing both handlers means a callback already on its way sends nothing.
			previewHandler = null;
			autoFocusHandler = null;
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to handler as message what, with arg1 and arg2 the frame's width
	 * and height and obj its NV21 bytes.
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = what;
			// The one-shot callback delivers a single frame, after which the camera drops it.
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	public void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			autoFocusHandler = handler;
			autoFocusMessage = what;
			camera.autoFocus(autoFocusCallback);
		}
	}

	/**
	 * The scan frame on screen, centred, three quarters of the screen within the size limits.
	 */
	public Rect getFramingRect() {
		if (framingRect == null) {
			Point screen = getScreenResolution();
			// A 1080x1920 screen gives width max(240, min(480, 810)) = 480 and height max(240,
			// min(360, 1440)) = 360; with left 300 and top 780 the rect is (300, 780, 780, 1140).
			int width = Math.max(MIN_FRAME_WIDTH, Math.min(MAX_FRAME_WIDTH, screen.x * 3 / 4));
			int height = Math.max(MIN_FRAME_HEIGHT, Math.min(MAX_FRAME_HEIGHT, screen.y * 3 / 4));
			int leftOffset = (screen.x - width) / 2;
			int topOffset = (screen.y - height) / 2;
			framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
		}
		return framingRect;
	}

	/**
	 * The framing rect in preview-frame pixels, scaled from screen pixels.
	 */
	public Rect getFramingRectInPreview() {
		// Needs openDriver to have run, since cameraResolution is null before that.
		if (framingRectInPreview == null) {
			Point screen = getScreenResolution();
			Rect rect = new Rect(getFramingRect());
			// With a 1280x720 preview on that screen: left 300*1280/1080 = 355, right 924, top
			// 780*720/1920 = 292, bottom 427; multiplying before the integer division keeps
			// precision.
			rect.left = rect.left * cameraResolution.x / screen.x;
			rect.right = rect.right * cameraResolution.x / screen.x;
			rect.top = rect.top * cameraResolution.y / screen.y;
			rect.bottom = rect.bottom * cameraResolution.y / screen.y;
			framingRectInPreview = rect;
		}
		return framingRectInPreview;
	}

	/**
	 * The part of a preview frame inside the framing rect, as luminance for the decoder.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		// width and height should be the preview size from the frame message's arg1 and arg2, and
		// the crop has to fit inside it; false leaves the image unmirrored.
		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
	}

	private Point getScreenResolution() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	// The supported size nearest to the screen; the camera's current size when none are listed.
	private Point findBestPreviewSize(Camera.Parameters parameters) {
		Point screen = getScreenResolution();
		Camera.Size current = parameters.getPreviewSize();
		Point best = new Point(current.width, current.height);
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes != null) {
			int bestDiff = Integer.MAX_VALUE;
			for (Camera.Size size : sizes) {
				// Sum of the width and height gaps: for a 1080x1920 screen, 1280x720 scores 200 +
				// 1200 = 1400 and beats 1920x1080 at 1680; on a tie the earlier size stays.
				int diff = Math.abs(size.width - screen.x) + Math.abs(size.height - screen.y);
				if (diff < bestDiff) {
					bestDiff = diff;
					best = new Point(size.width, size.height);
				}
			}
		}
		return best;
	}
}
