/*
 * Opens ZxingActivity the way home's scan button does and checks each outcome without a real
 * camera. setUp clicks the button, checks request code 1005, stops home and builds the scanner
 * from that intent, then creates the preview surface by hand so the camera opens. The tests feed
 * synthetic NV21 frames through the shadow camera's preview callback, or PNG pictures through a
 * faked document picker. They then read the result code, the CODE extra, the beep, the vibration
 * and the failure dialog.
 */
package com.zenromex.cskz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.camera.CameraManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The QR scanner opened from home's scan button: a code in a camera preview frame, a code in a
 * picked picture, a picture without a code (failure dialog: retry, close), and the idle timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	/**
	 * Kept so that tearDown can drive both lifecycles through to destroy.
	 */
	private ActivityController<MainActivity> home;
	private ActivityController<ZxingActivity> controller;
	private ZxingActivity scanner;

	@Before
	public void setUp() {
		TestSupport.server();
		// Robolectric's media player needs to be told the beep's length before prepare()
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new MediaInfo(100, 0));
		home = Robolectric.buildActivity(MainActivity.class).setup();
		home.get().findViewById(R.id.scan).performClick();
		ShadowActivity.IntentForResult started = shadowOf(home.get()).getNextStartedActivityForResult();
		assertEquals(1005, started.requestCode);
		// Home is paused and stopped, as it would be while the scanner covers it.
		home.pause().stop();
		controller = Robolectric.buildActivity(ZxingActivity.class, started.intent).setup();
		scanner = controller.get();
		// the surface of Robolectric's SurfaceView is never created on its own
		scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.preview_view)).getHolder());
	}

	@After
	public void tearDown() {
		// CameraManager is a static singleton: close its camera for the next test
		controller.pause().stop().destroy();
		home.destroy();
		TestSupport.reset();
	}

	@Test
	public void cameraFrameWithCodeReturnsItsText() throws Exception {
		// Read from CameraManager's private field, so the test works with the shadow of the very
		// camera the scanner opened.
		Camera camera = (Camera) TestSupport.field(CameraManager.getInstance(), "camera");
		assertNotNull("camera opened", camera);
		assertTrue(shadowOf(camera).isPreviewing());
		Camera.Size size = camera.getParameters().getPreviewSize();

		// a frame without a code: the decoder asks the camera for the next frame
		shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, null));
		// Right after the callback the handler is gone, because each registered preview handler
		// serves one frame. It comes back only when the failed decode asks for another frame.
		assertNull(TestSupport.field(CameraManager.getInstance(), "previewHandler"));
		TestSupport.waitFor(() -> TestSupport.field(CameraManager.getInstance(), "previewHandler") != null);
		assertFalse(scanner.isFinishing());

		shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, "invite/ABC123"));
		// The decode runs off the main thread, so the test waits while keeping the main looper
		// running.
		TestSupport.waitFor(() -> scanner.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		assertEquals("invite/ABC123", shadowOf(scanner).getResultIntent().getStringExtra("CODE"));
		// the beep and the vibration
		MediaPlayer beep = (MediaPlayer) TestSupport.field(scanner, "mediaPlayer");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(beep).getState());
		Vibrator vibrator = (Vibrator) scanner.getSystemService("vibrator");
		// 200 ms is the vibration length the scanner asked for.
		assertEquals(200L, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void pickedPictureWithoutCodeShowsDialogWhoseRetryLetsAnotherPictureBeScanned() throws Exception {
		pick("content://pictures/blank", picture(null));
		// For a picture with no code, the scanner shows its failure dialog (reached through
		// getProgressDialog) and stays open.
		assertTrue(scanner.getProgressDialog().isShowing());
		assertNotNull(dialogButton(R.string.zl_scan_fail));
		assertFalse(scanner.isFinishing());

		// Retry hides the dialog but keeps the scanner open, so a second pick goes through the
		// same path.
		dialogButton(R.string.zl_retry).performClick();
		assertFalse(scanner.getProgressDialog().isShowing());
		assertFalse(scanner.isFinishing());

		pick("content://pictures/code", picture("invite/XYZ789"));
		// A picked picture is fully handled by the time pick returns, so no waitFor is needed
		// here.
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		assertEquals("invite/XYZ789", shadowOf(scanner).getResultIntent().getStringExtra("CODE"));
	}

	@Test
	public void failureDialogsCloseButtonClosesTheScannerWithoutResult() throws Exception {
		pick("content://pictures/blank", picture(null));
		dialogButton(R.string.zl_close_scan).performClick();
		assertFalse(scanner.getProgressDialog().isShowing());
		assertTrue(scanner.isFinishing());
		// Close ends the scanner while the result code is still RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
	}

	@Test
	public void idleScannerClosesAfterFiveMinutes() {
		// the clock jumps, so the viewfinder's animation does not draw every 20 ms of the wait
		ShadowSystemClock.advanceBy(Duration.ofSeconds(299));
		// 299 s is one second short of the timer's 300000 ms, so the scanner must still be open;
		// the next second reaches the limit.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(scanner.isFinishing());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(scanner.isFinishing());
	}

	/** The failure dialog's button (or title) showing the string. */
	private View dialogButton(int string) {
		View label = TestSupport.byText(scanner.getProgressDialog().getWindow().getDecorView(), scanner.getString(string));
		// The label's parent is the view that takes the click. The result is null when no view
		// shows the text.
		return label == null ? null : (View) label.getParent();
	}

	/** Taps the album button and answers the picker with a picture at uri. */
	private void pick(String uri, byte[] png) {
		// The album button is found by its label inside the navigation bar.
		TestSupport.byText(scanner.findViewById(R.id.navigationbar), "相册").performClick();
		ShadowActivity.IntentForResult picker = shadowOf(scanner).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		// From here on, the shadow content resolver answers openInputStream for this uri with the
		// PNG bytes.
		shadowOf(scanner.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png));
		shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
		// Running the main looper makes sure the picker result is handled before pick returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** An NV21 preview frame: white, with the QR code of text (if any) in its middle. */
	private static byte[] frame(int width, int height, String text) throws Exception {
		// NV21 layout: width*height luma bytes, then interleaved chroma at a quarter of that per
		// channel. For 640x480 that is 307200 + 153600 = 460800 bytes.
		byte[] data = new byte[width * height * 3 / 2];
		// 128 is neutral chroma; the luma plane is then overwritten with 255, which is white.
		Arrays.fill(data, (byte) 128);
		Arrays.fill(data, 0, width * height, (byte) 255);
		if (text != null) {
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 150);
			// Centred: for 640x480 the code sits at left 245, top 165. Both sides of the frame
			// must be at least 150.
			int left = (width - 150) / 2, top = (height - 150) / 2;
			// Dark modules are written as luma 0 only, and chroma stays neutral.
			for (int y = 0; y < 150; y++)
				for (int x = 0; x < 150; x++)
					if (m.get(x, y))
						data[(top + y) * width + left + x] = 0;
		}
		return data;
	}

	/** A 480x704 PNG photo: white, with the QR code of text (if any). */
	private static byte[] picture(String text) throws Exception {
		int[] pixels = new int[480 * 704];
		Arrays.fill(pixels, Color.WHITE);
		if (text != null) {
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
			// The 400x400 code at x 40, y 150 ends at 440 and 550, inside the 480x704 image.
			for (int y = 0; y < 400; y++)
				for (int x = 0; x < 400; x++)
					if (m.get(x, y))
						pixels[(150 + y) * 480 + 40 + x] = Color.BLACK;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Encoded as PNG, which is lossless, so every module survives exactly.
		Bitmap.createBitmap(pixels, 480, 704, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
