package com.zenromex.cskz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.zenromex.cskz.busi.utils.ResourceUtil;

import java.io.File;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Shared by the tests: the stub server (started once per JVM on the address of the cskz.server
 * setting, which surefire sets) and a wait that runs the main looper while requests are answered.
 */
public final class TestSupport {

	private static StubServer server;

	private TestSupport() {
	}

	public static synchronized StubServer server() {
		if (server == null) {
			try {
				StubServer s = new StubServer();
				s.start(URI.create(System.getProperty("cskz.server")).getPort());
				server = s;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	/**
	 * Called after each test: Robolectric makes a new Application for the next test, but the app's
	 * static singletons and bus subscribers would carry this test's activities and context over.
	 */
	public static void reset() {
		try {
			((List<?>) field("com.zenromex.cskz.ui.event.EventBus", "subscribers").get(
					com.zenromex.cskz.ui.event.EventBus.getInstance())).clear();
			((Map<?, ?>) field("com.zenromex.cskz.busi.route.Router", "handlers").get(
					com.zenromex.cskz.busi.route.Router.getInstance())).clear();
			// The store's helper is built on a context that finds the next test's database folder.
			Context stale = ResourceUtil.getContext();
			ResourceUtil.setContext(new ContextWrapper(null) {
				@Override
				public File getDatabasePath(String name) {
					return ResourceUtil.getContext().getDatabasePath(name);
				}
			});
			String[] holders = { "busi.lock.AppLockManagerHolder", "busi.cache.DbHelperHolder",
					"busi.utils.ActivityStackHolder", "busi.utils.UserStatusUtilHolder",
					"busi.utils.SyncManagerHolder" };
			for (String holder : holders) {
				Field f = field("com.zenromex.cskz." + holder, "instance");
				Constructor<?> c = f.getType().getDeclaredConstructor();
				c.setAccessible(true);
				f.set(null, c.newInstance());
			}
			ResourceUtil.setContext(stale);
			field("com.zenromex.cskz.busi.utils.LoginInfoUtil", "userName").set(null, null);
			field("com.zenromex.cskz.busi.utils.LoginInfoUtil", "password").set(null, null);
			field("com.zenromex.cskz.busi.utils.SharedPrefs", "instance").set(null, null);
			field("com.zenromex.cskz.imagecache.ImageCache", "instance").set(null, null);
			for (String flag : new String[] { "inForeground", "lockPending", "enabled" }) {
				field("com.zenromex.cskz.busi.lock.AppLockManager", flag).set(null, false);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(String className, String name) throws Exception {
		Field f = Class.forName(className).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Runs the main looper until the condition holds; fails after thirty seconds. */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.nanoTime() + 30_000_000_000L;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				if (System.nanoTime() > end) {
					throw new AssertionError("condition not met in time");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
