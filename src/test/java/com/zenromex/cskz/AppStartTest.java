/*
 * Starts the app from its launcher activity with Robolectric against the stub server.
 * StartActivity must ask for MainActivity, which is then built from that same intent and must come
 * to show the expected text. The texts found are printed, and the decor view is drawn to
 * target/home.png.
 */
package com.zenromex.cskz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher activity opens home without a session, and home shows the server's loans.
 * README's start command runs this test: it prints what home shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@After
	public void tearDown() {
		// Clears the app's static state so it does not leak into the next test.
		TestSupport.reset();
	}

	@Test
	public void launcherOpensHomeWithTheServersLoans() throws Exception {
		TestSupport.server();
		final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The test waits with the main looper running, since the start activity may ask for its
		// next activity after setup() has returned.
		TestSupport.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		final MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		final View root = home.getWindow().getDecorView();
		// waitFor keeps the main looper running until the text appears, for at most thirty
		// seconds.
		TestSupport.waitFor(() -> TestSupport.texts(root).contains("稳盈宝30天"));

		List<String> shown = TestSupport.texts(root);
		System.out.println("Home shows: " + shown);
		assertTrue(shown.toString(), shown.contains("稳盈宝30天"));
		screenshot(root, new File("target/home.png"));
	}

	static void screenshot(View root, File file) throws Exception {
		// At least 1x1, because Bitmap.createBitmap rejects a zero width or height, which an
		// unmeasured view would give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Creates target/ if it is missing.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
