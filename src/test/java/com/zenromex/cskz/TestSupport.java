package com.zenromex.cskz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URI;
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

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.nanoTime() + 10_000_000_000L;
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
