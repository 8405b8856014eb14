/*
 * Helpers shared by the Robolectric tests. server() starts one stub server per JVM, and waitFor
 * and requestsDone give the main looper and the bus's background thread time to answer requests.
 * reset() rebuilds or clears the static singletons, bus subscribers and flags so that one test's
 * state does not reach the next. The other helpers find views by text or list item, read private
 * fields and build the app's encrypted codes. They also send the app's own request objects to log
 * in, recharge, or register a fully prepared user.
 */
package com.zenromex.cskz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenromex.cskz.busi.bindcard.BindBankInput;
import com.zenromex.cskz.busi.bindcard.VerifyPhoneInput;
import com.zenromex.cskz.busi.charge.WithholdChargeRequest;
import com.zenromex.cskz.busi.login.LoginRequest;
import com.zenromex.cskz.busi.login.LoginResponse;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.request.BindBankByQuickPayRequest;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.RegistPayPwdRequest;
import com.zenromex.cskz.busi.request.RegistSendQuickPayVCodeRequest;
import com.zenromex.cskz.busi.request.SendPayPwdVCodeRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;

import java.io.File;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Shared by the tests: the stub server (started once per JVM on the address of the cskz.server
 * setting, which surefire sets) and a wait that runs the main looper while requests are answered.
 */
public final class TestSupport {

	/**
	 * Set only after start succeeds, so a failed start is retried on the next call.
	 */
	private static StubServer server;

	/**
	 * Suffix counter for registerReadyUser's mobiles. Its starting value varies per run, and
	 * next++ keeps suffixes distinct within a run until the count wraps at 1000000.
	 */
	private static int next = (int) (System.nanoTime() % 1000000);

	private TestSupport() {
	}

	public static synchronized StubServer server() {
		if (server == null) {
			try {
				StubServer s = new StubServer();
				// Only the port of the cskz.server URI is used.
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
		requestsDone(); // an answer still in flight would land in the next test's fresh state
		try {
			((List<?>) field("com.zenromex.cskz.ui.event.EventBus", "subscribers").get(
					com.zenromex.cskz.ui.event.EventBus.getInstance())).clear();
			((Map<?, ?>) field("com.zenromex.cskz.busi.route.Router", "handlers").get(
					com.zenromex.cskz.busi.route.Router.getInstance())).clear();
			// The store's helper is built on a context that finds the next test's database folder.
			Context stale = ResourceUtil.getContext();
			// The wrapper asks ResourceUtil for the current context on every call. Helpers built
			// while it is set therefore follow whichever context is set later, not the stale one.
			ResourceUtil.setContext(new ContextWrapper(null) {
				@Override
				public File getDatabasePath(String name) {
					return ResourceUtil.getContext().getDatabasePath(name);
				}
			});
			String[] holders = { "busi.lock.AppLockManagerHolder", "busi.cache.DbHelperHolder",
					"busi.utils.AppManagerHolder", "busi.utils.UserStatusUtilHolder",
					"busi.utils.AccountManagerHolder" };
			for (String holder : holders) {
				Field f = field("com.zenromex.cskz." + holder, "instance");
				// Each holder's static instance is replaced with a new object made through its
				// private no-argument constructor, while the wrapper is the current context.
				Constructor<?> c = f.getType().getDeclaredConstructor();
				c.setAccessible(true);
				f.set(null, c.newInstance());
			}
			// The stale context goes back only after every holder is rebuilt.
			ResourceUtil.setContext(stale);
			field("com.zenromex.cskz.busi.utils.LoginInfoUtil", "userName").set(null, null);
			field("com.zenromex.cskz.busi.utils.LoginInfoUtil", "password").set(null, null);
			field("com.zenromex.cskz.busi.utils.SharedPrefs", "instance").set(null, null);
			field("com.zenromex.cskz.imagecache.ImageCache", "instance").set(null, null);
			for (String flag : new String[] { "inForeground", "lockPending", "enabled" }) {
				// These static flags all go back to false.
				field("com.zenromex.cskz.busi.lock.AppLockManager", flag).set(null, false);
			}
		} catch (Exception e) {
			// A missing class or field makes teardown fail instead of passing silently.
			throw new IllegalStateException(e);
		}
	}

	private static Field field(String className, String name) throws Exception {
		// Looks up a field declared on the named class, whatever its access. Callers pass null as
		// the target, for static fields.
		Field f = Class.forName(className).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** Runs the main looper until the condition holds; fails after thirty seconds. */
	public static void waitFor(Callable<Boolean> condition) {
		// The deadline is thirty seconds ahead on the monotonic clock.
		long end = System.nanoTime() + 30_000_000_000L;
		try {
			while (true) {
				// Idling first runs the main-thread work posted so far, such as onEventMainThread
				// deliveries, before the condition is checked.
				shadowOf(Looper.getMainLooper()).idle();
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				// The condition is checked before the deadline, so a condition met in the last
				// round still passes.
				if (System.nanoTime() > end) {
					throw new AssertionError("condition not met in time");
				}
				// The sleep gives background threads time to progress between rounds.
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			// Rethrown unchanged so JUnit reports a failed assertion, not an error.
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- helpers shared by the tests

	/** The texts of the visible, non-empty text views under view, in tree order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// An invisible or gone view hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		// Pre-order: a text view's own text comes before its children's.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}

	public static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The first text view under view showing exactly text, or null. */
	public static View byText(View view, String text) {
		// Exact match; visibility is not checked here, unlike texts.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = byText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A field of o (declared on its class or a superclass), read by reflection. */
	public static Object field(Object o, String name) {
		try {
			Class<?> c = o.getClass();
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return f.get(o);
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The message of the latest alert dialog, shown or not, or null. */
	public static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	/** The message of the latest alert dialog while it shows, or null. */
	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Waits for the next activity started from this one and returns its intent. */
	public static Intent next(final Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** Follows the next intent the activity started, which must open type. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = next(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The adapter view under view that lists item, or null. */
	public static AdapterView<?> listWith(View view, Object item) {
		// Items are compared by identity, as in positionOf.
		if (view instanceof AdapterView && positionOf((AdapterView<?>) view, item) >= 0) {
			return (AdapterView<?>) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdapterView<?> found = listWith(((ViewGroup) view).getChildAt(i), item);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static int positionOf(AdapterView<?> list, Object item) {
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) == item) {
				return i;
			}
		}
		return -1;
	}

	public static void click(AdapterView<?> list, Object item) {
		int i = positionOf(list, item);
		assertTrue("no row " + item, i >= 0);
		// No row view is passed, and the position doubles as the id.
		list.performItemClick(null, i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A scanned code as the app's QR codes carry it: DES/CBC of the route path, in Base64. */
	public static String qr(String path) throws Exception {
		// PKCS5 padding rounds up to whole 8-byte blocks: a 10-byte path gives 16 bytes, which is
		// 24 Base64 characters.
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		// Key and IV are the bytes of these literals in the platform charset.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_KEY".getBytes(), "DES"),
				new IvParameterSpec("74652849".getBytes()));
		return Base64.encodeToString(cipher.doFinal(path.getBytes()), Base64.NO_WRAP);
	}

	public static void post(Object request) {
		EventBus.getInstance().post(request);
	}

	/**
	 * An event type that only the tests post, so only requestsDone's marker receives it.
	 */
	static final class Flush {
	}

	/** Waits until the requests posted so far are answered: they run one after another on the bus's background thread. */
	public static void requestsDone() {
		// Idling first lets pending main-thread work queue its requests ahead of the marker.
		shadowOf(Looper.getMainLooper()).idle();
		// An array, so the anonymous subscriber can set the flag.
		final boolean[] done = { false };
		Object marker = new Object() {
			// Posted from the main looper's thread, this runs on the bus's single background
			// thread after every request queued before it. Posted from any other thread, it runs
			// at once.
			public void onEventBackgroundThread(Flush flush) {
				done[0] = true;
			}
		};
		EventBus.getInstance().register(marker);
		EventBus.getInstance().post(new Flush());
		waitFor(() -> done[0]);
		// Unregistered so that later Flush posts do not reach a marker that is no longer waited
		// on.
		EventBus.getInstance().unregister(marker);
	}

	/** Runs action with the network off and waits until its requests have failed; the network is then on again. */
	public static void offline(Context context, Runnable action) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved so the same network info can be restored afterwards.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		action.run();
		// The failed requests finish on the background thread first; the idle then runs their
		// main-thread callbacks.
		requestsDone();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(connectivity).setActiveNetworkInfo(online);
	}

	/** The answer is posted once the login is saved (the store is not shared safely between threads). */
	public static class LoginWait {
		/**
		 * Volatile because the delivery and the read may happen on different threads.
		 */
		public volatile boolean done;

		/**
		 * Delivered on the main looper, which waitFor keeps running.
		 */
		public void onEventMainThread(LoginResponse response) {
			done = true;
		}
	}

	/** Logs in through the app's login request (the one LoginActivity sends). */
	public static void login(String user, String pwd) {
		LoginWait wait = new LoginWait();
		EventBus.getInstance().register(wait);
		EventBus.getInstance().post(new LoginRequest(user, pwd, null));
		waitFor(() -> wait.done);
		EventBus.getInstance().unregister(wait);
		// Checks that a session exists and that the stored account belongs to this user.
		assertTrue(SessionHelper.isLoggedIn() && user.equals(AccountManager.getInstance().getData().getMobile()));
	}

	/** Waits for a new SMS code (not old) sent to mobile and returns it. */
	public static String sms(final String mobile, final String old) {
		// A null old accepts any code. Otherwise the code must differ, which tells a fresh SMS
		// apart from the previous one.
		waitFor(() -> server().lastSmsCode(mobile) != null && !server().lastSmsCode(mobile).equals(old));
		return server().lastSmsCode(mobile);
	}

	/** A six-digit code that is not the given one. */
	public static String wrongCode(String code) {
		// Always differs from code and is always six digits.
		return code.equals("000000") ? "111111" : "000000";
	}

	/** The user's status on the server, -1 while there is no account. */
	public static int status(String mobile) {
		try {
			// An unknown mobile makes the lookup throw NullPointerException, which maps to -1.
			return server().account(mobile).getIntValue("status");
		} catch (NullPointerException e) {
			return -1;
		}
	}

	public static String cash(String mobile) {
		return server().account(mobile).getString("cash");
	}

	/** A recharge through the app's request, as ChargeActivity sends it. */
	public static void charge(String mobile, String amount) {
		final String before = cash(mobile);
		post(new WithholdChargeRequest(amount, "123456"));
		// Waits until the cash string changes; an amount that leaves it unchanged runs out the
		// thirty seconds and fails.
		waitFor(() -> !before.equals(cash(mobile)));
	}

	/**
	 * A new user (mobile prefix, then six digits) made ready (card, pay password 123456) through the
	 * app's requests, logged in.
	 */
	public static String registerReadyUser(String prefix) {
		server();
		// Example: prefix "13900" with next at 42 gives "13900000042".
		final String mobile = prefix + String.format("%06d", next++ % 1000000);
		post(new SendVerifyCodeRequest(null, "SEND_BY_REGIST_ACCOUNT", mobile, null));
		// The first SMS code; each later step waits for a code different from the previous one.
		String code = sms(mobile, null);
		post(new RegAccountRequest(mobile, "abc12345", mobile, code, ""));
		// Status 1 is awaited after registering, 3 after binding the card and 4 after setting the
		// pay password, in that order.
		waitFor(() -> status(mobile) == 1);
		post(new LoginRequest(mobile, "abc12345", null));
		// Login counts as done once the account manager holds data.
		waitFor(() -> AccountManager.getInstance().getData() != null);
		VerifyPhoneInput v = new VerifyPhoneInput();
		BindBankInput b = new BindBankInput();
		// For 13900000042, substring(3) is "00000042", so the card number is 622202000000000042
		// and the id number is 110101199000000042. Both inputs carry the same values.
		v.setCardNo("6222020000" + mobile.substring(3)); b.setCardNo(v.getCardNo());
		v.setBankCode("ICBC"); b.setBankCode("ICBC");
		v.setRealName("张三"); b.setRealName("张三");
		v.setIdNo("1101011990" + mobile.substring(3)); b.setIdNo(v.getIdNo());
		v.setPhoneNo(mobile); b.setPhoneNo(mobile);
		v.setIsArea("1"); b.setIsArea("1");
		v.setQuickCode("0102"); b.setQuickCode("0102");
		post(new RegistSendQuickPayVCodeRequest(v));
		code = sms(mobile, code);
		b.setPhoneVerify(code);
		post(new BindBankByQuickPayRequest(b));
		waitFor(() -> status(mobile) == 3);
		post(new SendPayPwdVCodeRequest(null));
		code = sms(mobile, code);
		post(new RegistPayPwdRequest(code, "123456"));
		waitFor(() -> status(mobile) == 4);
		// Logged in again, so the app's own copy of the status is ready before a screen checks it.
		post(new LoginRequest(mobile, "abc12345", null));
		waitFor(() -> UserStatusUtil.getInstance().getStatus() == UserStatusUtil.Status.Ready);
		return mobile;
	}
}
