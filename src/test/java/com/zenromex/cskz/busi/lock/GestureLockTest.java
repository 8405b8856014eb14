/*
 * Drives the gesture lock through its real pages under Robolectric, with a seed user logged in
 * before each test and all shared state reset after it. Patterns are entered by the draw helper,
 * which sends touch events to the nine-node grid and then drains the main looper. The idle timeout
 * is simulated by advancing the main looper's clock. Each test then checks the toasts and hint
 * texts, the encrypted pattern in shared preferences, the remaining tries and the page that
 * Lock9View will open next.
 */
package com.zenromex.cskz.busi.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.login.LoginActivity;
import com.zenromex.cskz.busi.login.LoginRequest;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AesCrypto;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.utils.SharedPrefs;
import com.zenromex.cskz.ui.event.EventBus;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The gesture lock: set after login when there is none, unlock with tries counted down, and the
 * lock again after the idle timeout (the main looper's clock advanced).
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

	@Before
	public void setUp() {
		// The stub server must be running before the login request is posted, and requestsDone
		// waits for its response so that every test starts logged in.
		TestSupport.server();
		// read only: the seed user that is registered and nothing more
		EventBus.getInstance().post(new LoginRequest("13800000002", "abc12345", null));
		TestSupport.requestsDone();
		assertTrue(SessionHelper.isLoggedIn());
	}

	@After
	public void tearDown() {
		// Clears the session, stored preferences and server state, so tries counted or patterns
		// set in one test do not reach the next.
		TestSupport.reset();
	}

	/** Job 5: logged in without a pattern, the idle timeout opens the set page; short and unconfirmed patterns are refused. */
	@Test
	public void setThePatternAfterLogin() throws Exception {
		// With no pattern stored, the home page is expected to open the set page once the idle
		// time passes.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// The 61 seconds go past the timeout: the last test shows that nothing starts at 59
		// seconds and the lock opens by 61.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		Intent next = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(SetLockPathActivity.class.getName(), next.getComponent().getClassName());
		home.pause().stop();

		SetLockPathActivity set = Robolectric.buildActivity(SetLockPathActivity.class, next).setup().get();
		TextView hint = (TextView) set.findViewById(R.id.hint_view);
		// Three nodes are one too few, so the page refuses them with a toast and stays on its
		// first step.
		draw(set, 1, 2, 3);
		assertEquals("手势密码至少要连接四个点，请重新设置", ShadowToast.getTextOfLatestToast());
		assertEquals("设置手势密码", hint.getText().toString());
		draw(set, 1, 2, 3, 6);
		assertEquals("请确认手势密码", hint.getText().toString());
		// A confirmation that differs from the first pattern is refused, but the page stays open
		// and still takes the next draw as the confirmation.
		draw(set, 1, 2, 3, 9);
		assertEquals("两次绘制的密码不一样，请重新绘制", ShadowToast.getTextOfLatestToast());
		assertFalse(set.isFinishing());
		draw(set, 1, 2, 3, 6);
		assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
		assertTrue(set.isFinishing());

		// The pattern is kept encrypted: the raw value must differ from the node digits, yet
		// decrypting it with the app's key gives "1236" back.
		String stored = SharedPrefs.getInstance().getString("PASSWORD_PATH");
		assertNotEquals("1236", stored);
		assertEquals("1236", AesCrypto.decrypt("CSKZ", stored));
		// Once a pattern exists, the grid's target page becomes the check page rather than the set
		// page.
		assertEquals(CheckLockActivity.class, Lock9View.getTargetClass());
	}

	/** Job 5: the pattern unlocks; wrong ones count the tries down, across pages, until a right one restores them. */
	@Test
	public void unlockWithThePattern() throws Exception {
		setPattern(1, 2, 3, 6);
		ActivityController<CheckLockActivity> first = Robolectric.buildActivity(CheckLockActivity.class).setup();
		TextView message = (TextView) first.get().findViewById(R.id.message_view);
		// The count starts at 6, so one wrong draw leaves 5.
		draw(first.get(), 1, 4, 7, 8);
		assertEquals("手势输入错误，您还有5次机会", message.getText().toString());
		first.pause().stop().destroy();

		// The count is stored and not held by the page, so a new page continues from 5 and the
		// next wrong draw leaves 4.
		ActivityController<CheckLockActivity> second = Robolectric.buildActivity(CheckLockActivity.class).setup();
		message = (TextView) second.get().findViewById(R.id.message_view);
		draw(second.get(), 1, 4, 7, 8);
		assertEquals("手势输入错误，您还有4次机会", message.getText().toString());
		// The right pattern closes the lock page and keeps the session.
		draw(second.get(), 1, 2, 3, 6);
		assertTrue(second.get().isFinishing());
		second.pause().stop().destroy();
		assertTrue(SessionHelper.isLoggedIn());

		CheckLockActivity third = Robolectric.buildActivity(CheckLockActivity.class).setup().get();
		// The right pattern has restored the count, so a wrong draw here leaves 5 again rather
		// than 3.
		draw(third, 1, 4, 7, 8);
		assertEquals("手势输入错误，您还有5次机会",
				((TextView) third.findViewById(R.id.message_view)).getText().toString());
	}

	/** When the tries run out the session is cleared, the tries start at 6 again and the page offers login (exit is not pressed: it ends the JVM). */
	@Test
	public void triesRunningOutClearTheSession() throws Exception {
		setPattern(1, 2, 3, 6);
		ActivityController<CheckLockActivity> controller = Robolectric.buildActivity(CheckLockActivity.class).setup();
		CheckLockActivity lock = controller.get();
		TextView message = (TextView) lock.findViewById(R.id.message_view);
		// Wrong draws number 1 to 5 leave 5, 4, 3, 2 and 1 tries in turn.
		for (int i = 5; i >= 1; i--) {
			draw(lock, 1, 4, 7, 8);
			assertEquals("手势输入错误，您还有" + i + "次机会", message.getText().toString());
		}
		// The sixth wrong draw uses up the last try and brings up the dialog in place of a count.
		draw(lock, 1, 4, 7, 8);
		Dialog dialog = lock.getProgressDialog();
		assertTrue(dialog.isShowing());
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("密码错误次数过多，您需要重新登陆"));
		assertFalse(SessionHelper.isLoggedIn());
		// SERIAL_EXECUTOR runs tasks one at a time in the order they were given, so once this
		// marker has run, the earlier task clearing the credentials has finished too.
		final boolean[] done = { false };
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
		TestSupport.waitFor(() -> done[0]);
		assertNull(LoginInfoUtil.getCredentials());
		// Without a session the grid's target is the set page again.
		assertEquals(SetLockPathActivity.class, Lock9View.getTargetClass());

		lock.getProgressDialog().getConfirmButton().performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
		assertTrue(lock.isFinishing());
		controller.pause().stop().destroy();
		// The stored count is a string, back at its starting value of 6.
		assertEquals("6", SharedPrefs.getInstance().getString("PASSWORD_LAST"));
	}

	/** The idle timeout locks home again, but not the lock page itself. */
	@Test
	public void idleTimeoutLocksAgainButNotOnTheLockPage() throws Exception {
		setPattern(1, 2, 3, 6);
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// At 59 seconds of idle time nothing has started yet; peek leaves the started intent queue
		// untouched, so the check at 155 still finds its intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertNull(shadowOf(home.get()).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(CheckLockActivity.class.getName(), next.getComponent().getClassName());

		ActivityController<CheckLockActivity> lock = Robolectric.buildActivity(CheckLockActivity.class, next).setup();
		home.pause().stop();
		// Home is stopped and the lock page is in front, so a further 61 seconds must start
		// nothing from either page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertNull(shadowOf(lock.get()).peekNextStartedActivity());
		assertNull(shadowOf(home.get()).peekNextStartedActivity());
	}

	// ------------------------------------------------------------------ helpers

	/** Sets the pattern on the app's own page: drawn, then confirmed. */
	private static void setPattern(int... nodes) {
		// A pattern is set by drawing the same nodes twice, the first draw and then its
		// confirmation; the page finishes only when both match and have at least four nodes.
		SetLockPathActivity set = Robolectric.buildActivity(SetLockPathActivity.class).setup().get();
		draw(set, nodes);
		draw(set, nodes);
		assertTrue(set.isFinishing());
	}

	/** Drags a finger over the given nodes (1 to 9) of the page's nine-node grid. */
	private static void draw(android.app.Activity page, int... nodes) {
		// Child views are indexed from 0, so node n is child n - 1.
		Lock9View grid = (Lock9View) page.findViewById(R.id.lock_nine);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < nodes.length; i++) {
			View node = grid.getChildAt(nodes[i] - 1);
			// Each node is touched at the centre of its laid-out bounds; for a child from left 100
			// to right 200 that gives x = 150.
			float x = (node.getLeft() + node.getRight()) / 2f, y = (node.getTop() + node.getBottom()) / 2f;
			// The first point presses down and every later one moves, so one gesture passes over
			// all the nodes in order; every event uses the same time t.
			MotionEvent e = MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
			grid.dispatchTouchEvent(e);
			e.recycle();
		}
		// Lifting the finger ends the gesture; its position at 0,0 is not used to pick a node.
		MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0);
		grid.dispatchTouchEvent(up);
		up.recycle();
		// The page's reaction, such as a toast, a hint change or finishing, is posted to the main
		// looper, and running it here lets the caller assert straight away.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Collects the text of every TextView in the tree depth first, parents before children, so a
	 * dialog's message can be found without knowing its view ids.
	 */
	private static java.util.List<String> texts(View view) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
