/*
 * Simulates a restart with a stored session. A login is completed and its credentials saved, then
 * the instance field of AccountManagerHolder is replaced through reflection with a fresh object,
 * so memory holds no session, as in a new process. StartActivity must load the stored account,
 * start the lock page for a result, and once any result arrives start MainActivity with CLEAR_TOP
 * and finish.
 */
package com.zenromex.cskz.busi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.lock.Lock9View;
import com.zenromex.cskz.busi.lock.SetLockPathActivity;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start with a saved session: the splash loads the stored account, opens the gesture lock first,
 * and on the lock's result goes home (ClearTopRouteAction). The start without a session is AppStartTest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void savedSessionOpensTheGestureLockThenHome() throws Exception {
		TestSupport.server();
		// An earlier run logged in: the account is stored; the new process has nothing in memory.
		LoginInfoUtil.saveCredentials("13800000001", "abc12345");
		// Logs in through AccountManager and waits until SessionHelper reports a session.
		AccountManager.send("StartTest", true);
		TestSupport.waitFor(() -> SessionHelper.isLoggedIn());
		// The field is static, so it is set on null with a new instance from the private
		// no-argument constructor. This drops the logged-in state without touching the stored
		// credentials.
		Field f = Class.forName("com.zenromex.cskz.busi.utils.AccountManagerHolder").getDeclaredField("instance");
		f.setAccessible(true);
		Constructor<?> c = f.getType().getDeclaredConstructor();
		c.setAccessible(true);
		f.set(null, c.newInstance());
		assertTrue(!SessionHelper.isLoggedIn());

		final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		final ShadowActivity shadow = shadowOf(start);
		// The lock page is started for a result. By then the splash has restored the session from
		// storage.
		TestSupport.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		assertTrue(SessionHelper.isLoggedIn());
		ShadowActivity.IntentForResult lock = shadow.getNextStartedActivityForResult();
		// Lock9View's target class must be SetLockPathActivity.
		assertEquals(Lock9View.getTargetClass().getName(), lock.intent.getComponent().getClassName());
		assertEquals(SetLockPathActivity.class.getName(), lock.intent.getComponent().getClassName());

		// The lock page closes (pattern set or checked): the start page goes home and closes.
		shadow.receiveResult(lock.intent, Activity.RESULT_CANCELED, null);
		TestSupport.waitFor(() -> shadow.peekNextStartedActivity() != null);
		Intent home = shadow.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Only the CLEAR_TOP bit is checked, so other flags may also be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(start.isFinishing());
	}
}
