/*
 * Runs login, logout, relogin after an expired token and password recovery through the app's own
 * screens and requests against a stub server, under Robolectric. Each test gets the running stub
 * server in setUp and has all shared state reset in tearDown. Helpers register fresh users, fill
 * and submit the login form and wait for the results; requests reach the server on background
 * threads, so results are awaited with TestSupport.waitFor or requestsDone rather than read at
 * once. The server's session table is read by reflection to check which tokens are still live.
 */
package com.zenromex.cskz.busi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.setting.SetPwdActivity;
import com.zenromex.cskz.busi.setting.SetSuccessActivity;
import com.zenromex.cskz.busi.setting.SettingActivity;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.ui.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Log in, log out, relogin on an expired token and finding the login password, against the stub
 * server, through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * The seed user already registered on the stub server, with PWD as its password.
	 */
	private static final String SEED = "13800000002";
	private static final String PWD = "abc12345";
	/**
	 * Counts registrations in this JVM; static so the phone numbers made by register differ across
	 * tests as well.
	 */
	private static int users = 0;

	private StubServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	/** Job 1: side menu -> login page; the password typed on the safe keyboard; back to home logged in. */
	@Test
	public void logInFromTheSideMenu() throws Exception {
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final TextView account = (TextView) home.findViewById(R.id.user_account);
		assertEquals("登录/注册", account.getText().toString());
		account.performClick();
		// The side menu's account entry appears after the click has been handled, so the test
		// waits for it before clicking.
		TestSupport.waitFor(() -> home.findViewById(R.id.currentaccount) != null);
		home.findViewById(R.id.currentaccount).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		((InputView) login.findViewById(R.id.login_account)).setText(SEED);
		// The password field takes input from the app's own keyboard, so this test types through
		// it instead of setting the text.
		typeOnSafeKeyboard(login, R.id.login_pwd, PWD);
		login.findViewById(R.id.login_btn).performClick();
		TestSupport.waitFor(() -> login.isFinishing());

		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(SessionHelper.isLoggedIn());
		assertEquals(SEED, AccountManager.getInstance().getData().getMobile());
		// The credentials are saved as a pair of user and password, which the relogin tests below
		// rely on.
		String[] saved = LoginInfoUtil.getCredentials();
		assertEquals(SEED, saved[0]);
		assertEquals(PWD, saved[1]);
		// The side menu's label changes asynchronously once the login response is handled.
		TestSupport.waitFor(() -> "我的账户".equals(account.getText().toString()));
	}

	/** A wrong password shows the server's message and keeps the login page, without a captcha. */
	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		String user = register();
		LoginActivity login = openLogin();
		assertEquals("用户名或密码错误", submit(login, user, "wrong999", null));
		assertFalse(login.isFinishing());
		assertFalse(SessionHelper.isLoggedIn());
		// One failure is not enough to ask for the captcha.
		assertEquals(View.GONE, login.findViewById(R.id.login_verify_code).getVisibility());
	}

	/** After three failures the captcha row shows the server's picture; its text and the password log in. */
	@Test
	public void repeatedFailuresAskForTheCaptcha() throws Exception {
		final String user = register();
		final LoginActivity login = openLogin();
		submit(login, user, "wrong999", null);
		submit(login, user, "wrong999", null);
		assertEquals(View.GONE, login.findViewById(R.id.login_verify_code).getVisibility());
		assertEquals("用户名或密码错误", submit(login, user, "wrong999", null));
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_verify_code).getVisibility());
		final ImageView picture = (ImageView) login.findViewById(R.id.login_verify_code_img);
		// Both the image on the page and the server's code must exist before the code can be typed
		// in.
		TestSupport.waitFor(() -> picture.getDrawable() != null && server.captcha(user) != null);

		// without the picture's text even the right password is refused
		login.findViewById(R.id.login_btn).performClick();
		// The form is refused on the page before any request, because the captcha field is empty.
		assertEquals("验证码不能为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		submit(login, user, PWD, server.captcha(user));
		TestSupport.waitFor(() -> login.isFinishing());
		assertTrue(SessionHelper.isLoggedIn());
	}

	/** Job 2: an expired token is renewed with the saved credentials and the request is sent again. */
	@Test
	public void reloginWithSavedCredentialsSendsTheRequestAgain() throws Exception {
		logIn(SEED, PWD);
		String oldToken = AccountManager.getInstance().getData().getToken();
		final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Every token issued so far becomes invalid, so the next request with the current token
		// fails and must trigger the relogin.
		server.expireTokens();
		clickItem(settings, ItemDefine.ResetPhone);
		TestSupport.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
		assertEquals(ChangeMobileActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// The relogin has replaced the token, and the server knows the new one, so the retried
		// request went out with it.
		assertNotEquals(oldToken, AccountManager.getInstance().getData().getToken());
		assertTrue(sessions().containsKey(AccountManager.getInstance().getData().getToken()));
	}

	/** Job 2 without saved credentials: the session is cleared and the login page offered, which leads back home. */
	@Test
	public void reloginWithoutCredentialsShowsTheLoginPage() throws Exception {
		logIn(SEED, PWD);
		LoginInfoUtil.clearCredentials();
		// Clearing the credentials runs as a background task, so the test waits for it before
		// checking that nothing is saved.
		backgroundTasksDone();
		assertNull(LoginInfoUtil.getCredentials());
		final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		server.expireTokens();
		clickItem(settings, ItemDefine.ResetPhone);
		TestSupport.waitFor(() -> !SessionHelper.isLoggedIn() && ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(settings.getString(R.string.login_logouting),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// This extra marks that a login on that page should return to home.
		assertTrue(next.getBooleanExtra("KEY_TOLOGINTHENTOHOME", false));

		// logging in there goes back to home, clearing what was on top of it
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		assertNull(submit(login, SEED, PWD, null));
		Intent home = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// The flags are compared exactly, so any other flag added to the intent would fail the
		// test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(SessionHelper.isLoggedIn());
	}

	/** Job 3: logout from settings ends the server's session, clears ours and shows home logged out. */
	@Test
	public void logOutFromSettings() throws Exception {
		logIn(SEED, PWD);
		final String first = AccountManager.getInstance().getData().getToken();
		ActivityController<MainActivity> homeController = Robolectric.buildActivity(MainActivity.class).setup();
		final TextView account = (TextView) homeController.get().findViewById(R.id.user_account);
		assertEquals("我的账户", account.getText().toString());
		// home's side menu logs in once more for fresh account data
		TestSupport.requestsDone();
		assertNotEquals(first, AccountManager.getInstance().getData().getToken());
		final String token = AccountManager.getInstance().getData().getToken();

		final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.setting_action_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> settings.isFinishing());
		assertFalse(SessionHelper.isLoggedIn());
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The home page is already running, so the new intent is delivered to it rather than
		// building a second one.
		homeController.newIntent(next);
		backgroundTasksDone();
		assertNull(LoginInfoUtil.getCredentials());
		// The server ends the session asynchronously, so the test waits for the token to leave its
		// table.
		TestSupport.waitFor(() -> !sessions().containsKey(token));
		TestSupport.waitFor(() -> "登录/注册".equals(account.getText().toString()));
		assertNotNull(homeController.get().findViewById(R.id.currentaccount));
	}

	/** Job 4: forgot link -> SMS code -> new password -> success; the new password logs in, the old does not. */
	@Test
	public void findTheLoginPassword() throws Exception {
		final String user = register();
		LoginActivity login = openLogin();
		login.findViewById(R.id.tv_forget_btn).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(VerifyVcForFindLoginPwdActivity.class.getName(), next.getComponent().getClassName());

		final VerifyVcForFindLoginPwdActivity verify = Robolectric.buildActivity(VerifyVcForFindLoginPwdActivity.class, next)
				.setup().get();
		((EditText) verify.findViewById(R.id.et_verify_vc_phone)).setText(user);
		verify.findViewById(R.id.btn_verify_vc_sub).performClick();
		// After sending, the button is disabled and the loading dialog is closed; waiting for both
		// means the server has issued the code.
		TestSupport.waitFor(() -> !verify.findViewById(R.id.btn_verify_vc_sub).isEnabled() && !verify.loadingDialog.isShowing());
		((EditText) verify.findViewById(R.id.et_verify_vc_code)).setText(server.lastSmsCode(user));
		verify.findViewById(R.id.btn_resend).performClick();
		TestSupport.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
		next = shadowOf(verify).getNextStartedActivity();
		assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());
		// The value 3 is the action the set password page receives on this path.
		assertEquals(3, next.getIntExtra("KEY_ACTION", 0));

		final SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
		((InputView) setPwd.findViewById(R.id.input_pwd)).setText("newpass99");
		setPwd.findViewById(R.id.btn_confirm).performClick();
		TestSupport.waitFor(() -> shadowOf(setPwd).peekNextStartedActivity() != null);
		next = shadowOf(setPwd).getNextStartedActivity();
		assertEquals(SetSuccessActivity.class.getName(), next.getComponent().getClassName());
		SetSuccessActivity done = Robolectric.buildActivity(SetSuccessActivity.class, next).setup().get();
		assertEquals("找回登录密码成功，请牢记!",
				((TextView) done.findViewById(R.id.account_success_text)).getText().toString());

		final LoginActivity again = openLogin();
		// The old password is refused after the reset.
		assertEquals("用户名或密码错误", submit(again, user, PWD, null));
		submit(again, user, "newpass99", null);
		TestSupport.waitFor(() -> again.isFinishing());
		assertTrue(SessionHelper.isLoggedIn());
	}

	// ------------------------------------------------------------------ helpers

	/** A new user of this test, registered through the app's own requests (SMS code, then account). */
	private String register() {
		// The phone number is "1396", three digits from the current time in microseconds and a
		// four-digit counter; for example 42 and counter 1 give 13960420001, eleven digits in all.
		final String phone = String.format("1396%03d%04d", (System.nanoTime() / 1000) % 1000, ++users);
		EventBus.getInstance().post(new SendVerifyCodeRequest("LoginTest", "SEND_BY_REGIST_ACCOUNT", phone, null));
		TestSupport.waitFor(() -> server.lastSmsCode(phone) != null);
		// The registration request needs the SMS code that the server has just recorded for this
		// number.
		EventBus.getInstance().post(new RegAccountRequest(phone, PWD, phone, server.lastSmsCode(phone), null));
		TestSupport.waitFor(() -> {
			try {
				return server.account(phone) != null;
			} catch (RuntimeException e) {
				return false;
			}
		});
		return phone;
	}

	/** Logs in with the app's own login request (the account and credentials are saved by its response). */
	static void logIn(String user, String pwd) {
		EventBus.getInstance().post(new LoginRequest(user, pwd, null));
		TestSupport.requestsDone();
		assertTrue(SessionHelper.isLoggedIn());
	}

	private static LoginActivity openLogin() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** Fills the login form, presses login and returns the message shown, or null when the page closes. */
	private static String submit(final LoginActivity login, String user, String pwd, String captcha) {
		InputView name = (InputView) login.findViewById(R.id.login_account);
		// The account field is set only when it holds a different user, so repeated submits leave
		// it as it is.
		if (!user.equals(name.getStringText())) {
			name.setText(user);
		}
		((InputView) login.findViewById(R.id.login_pwd)).setText(pwd);
		if (captcha != null) {
			((InputView) login.findViewById(R.id.login_verify_code_inputview)).setText(captcha);
		}
		// Any dialog still showing is dismissed first; otherwise the wait below would end at once
		// on the previous message.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		if (before != null) {
			before.dismiss();
		}
		login.findViewById(R.id.login_btn).performClick();
		// The wait ends either when the page closes after a successful login or when a fresh
		// dialog shows a refusal.
		TestSupport.waitFor(() -> login.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return login.isFinishing() ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Types on the app's own keyboard, which shows when the password field takes the focus. */
	static void typeOnSafeKeyboard(Activity activity, int inputId, String text) throws Exception {
		EditText edit = (EditText) activity.findViewById(inputId).findViewById(R.id.inputEdit);
		edit.requestFocus();
		// Focusing the field opens the keyboard as a popup window, the latest one the application
		// has shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		KeyboardView keys = (KeyboardView) popup.getContentView().findViewById(R.id.keyboard_contents_softkeyboardView);
		// KeyboardView's getter for its action listener is not public, so it is reached by
		// reflection.
		Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		m.setAccessible(true);
		KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) m.invoke(keys);
		for (char c : text.toCharArray()) {
			// Each character is sent as its own key code, the way a key press on the keyboard
			// would send it.
			listener.onKey(c, new int[] { c });
		}
		assertEquals(text, edit.getText().toString());
	}

	/** Waits for the app's AsyncTasks run so far (they run one after another), e.g. clearing the credentials. */
	static void backgroundTasksDone() {
		// SERIAL_EXECUTOR runs one task at a time in submission order, so the marker runs only
		// after every task given to it earlier.
		final boolean[] done = { false };
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
		TestSupport.waitFor(() -> done[0]);
	}

	private static void clickItem(Activity activity, ItemDefine item) {
		// Items are matched by identity against the adapter's objects, and the first match is
		// clicked by position, with the position also passed as its id.
		ListView list = (ListView) activity.findViewById(R.id.setting_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == item) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Fails the test when the page does not list the item.
		throw new AssertionError(item + " not listed");
	}

	/** The server's live sessions by token (read only). */
	private Map<?, ?> sessions() throws Exception {
		// The stub server's backend and its session map are private fields, read here by
		// reflection.
		Field backend = StubServer.class.getDeclaredField("backend");
		backend.setAccessible(true);
		Object b = backend.get(server);
		Field sessions = b.getClass().getDeclaredField("sessions");
		sessions.setAccessible(true);
		// The copy is taken while holding the backend's monitor, and the caller gets a snapshot
		// that later server changes do not alter.
		synchronized (b) {
			return new java.util.HashMap<Object, Object>((Map<?, ?>) sessions.get(b));
		}
	}
}
