/*
 * Drives requests end to end through the event bus and checks what the stub server answers. Each
 * test posts a request, the app's dispatcher sends it to the server started in setUp, and the
 * recorder collects every bus event so send() can wait for the typed response and return it. The
 * list posted is shared between the test thread and the threads that post on the bus, so every
 * read and write takes its lock. login() leaves a session in AccountManager and then empties the
 * list, so later counts only see what follows. badSignIsRefused skips the bus and builds the
 * encrypted, signed form itself.
 */
package com.zenromex.cskz.busi.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.crypto.DesEncryptor;
import com.zenromex.cskz.busi.crypto.SignUtil;
import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.message.LoginExpiredMessage;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.AuthManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.ui.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Requests as the app sends them: posted on the bus, dispatched by RequestDispatcher on a
 * background thread, signed and encrypted, sent by HttpUtil to the stub server and parsed by the
 * request's response class, which comes back on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestDispatchTest {

	/**
	 * Account the stub server is expected to know; login() signs in with it and
	 * detailOfTheLoggedInUser reads its stored cash back through server.account(USER).
	 */
	private static final String USER = "13800000001", PWD = "abc12345";

	/** Every event posted on the bus, in order (requests, responses, the dispatcher's notices). */
	private final List<Object> posted = new ArrayList<Object>();
	/**
	 * Its onEvent(Object) receives every event posted after setUp registers it. It appends under
	 * the lock of posted because responses arrive from the dispatcher's background thread while
	 * the test thread counts.
	 */
	private final Object recorder = new Object() {
		public void onEvent(Object event) {
			synchronized (posted) {
				posted.add(event);
			}
		}
	};
	/**
	 * Taken from TestSupport.server() in setUp; used for its url, stored accounts, last SMS codes
	 * and token expiry.
	 */
	private StubServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
		EventBus.getInstance().register(recorder);
	}

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void listIsSentAndParsed() {
		BannersResponse banners = send(new BannersRequest(), BannersResponse.class);
		assertTrue(banners.isSuccess());
		// Two banners are expected, and the picture path comes back absolute, prefixed with the
		// stub server's url.
		assertEquals(2, banners.getBanners().size());
		BannerData first = (BannerData) banners.getBanners().get(0);
		assertEquals("新手专享 年化8%", first.getBannerTitle());
		assertEquals(server.url() + "/img/banner1.png", first.getBannerPic());
	}

	@Test
	public void detailOfTheLoggedInUser() {
		login();
		CashDataResponse cash = send(new CashDataRequest(null), CashDataResponse.class);
		assertTrue(cash.getMessage(), cash.isSuccess());
		assertEquals("工商银行", cash.getBankName());
		// The number must keep the leading 622202 and the trailing 4567 but must not contain the
		// run 0200001, so the full number does not reach the app.
		assertTrue(cash.getCardNo(), cash.getCardNo().startsWith("622202") && cash.getCardNo().endsWith("4567")
				&& !cash.getCardNo().contains("0200001"));
		// The response amount is a double, and the server stores cash as a string, so it is parsed
		// and compared within 0.001.
		assertEquals(Double.parseDouble(server.account(USER).getString("cash")), cash.getAmount(), 0.001);
	}

	@Test
	public void registerNeedsTheSmsCodeSentToThePhone() {
		// A fresh mobile for each run: 139 followed by the last eight digits of the millisecond
		// clock, zero-padded; a clock ending in ...00012345 gives 13900012345.
		String mobile = String.format("139%08d", System.currentTimeMillis() % 100000000L);
		VerifyCodeResponse sent = send(new SendVerifyCodeRequest(null, "SEND_BY_REGIST_ACCOUNT", mobile, null),
				VerifyCodeResponse.class);
		assertTrue(sent.getMessage(), sent.isSuccess());
		String code = server.lastSmsCode(mobile);

		// A wrong code first: the server must refuse it, and no credentials may be stored for this
		// mobile, either none at all or another user's.
		String wrong = TestSupport.wrongCode(code);
		RegAccountResponse refused = send(new RegAccountRequest(mobile, "pwd12345", mobile, wrong, ""), RegAccountResponse.class);
		assertFalse(refused.isSuccess());
		String[] saved = LoginInfoUtil.getCredentials();
		assertTrue(saved == null || !saved[0].equals(mobile));

		RegAccountResponse done = send(new RegAccountRequest(mobile, "pwd12345", mobile, code, ""), RegAccountResponse.class);
		assertTrue(done.getMessage(), done.isSuccess());
		// After a successful registration the app has stored exactly this mobile and password as
		// the saved credentials.
		assertArrayEquals(new String[] { mobile, "pwd12345" }, LoginInfoUtil.getCredentials());
	}

	@Test
	public void badSignIsRefused() throws Exception {
		// Both posts below carry the same encrypted param; only the sign differs.
		String json = "{\"channel\":\"02\"}";
		AuthManager keys = new AuthManager();
		String url = new BannersRequest().getUrl(), param = DesEncryptor.encrypt(json, keys.getD());
		// The first sign is computed over the JSON plus a trailing space, so it does not match the
		// decrypted param: the server refuses it and no banner list is parsed.
		BannersResponse refused = new BannersResponse(HttpUtil.postForm(url, form(param, SignUtil.sign(json + " ", keys.getM()))));
		assertFalse(refused.isSuccess());
		assertNull(refused.getBanners());
		BannersResponse signed = new BannersResponse(HttpUtil.postForm(url, form(param, SignUtil.sign(json, keys.getM()))));
		assertTrue(signed.isSuccess());
	}

	@Test
	public void expiredTokenLogsInAgainWithTheSavedCredentialsAndResends() {
		// login() has emptied posted, so every count below covers only this test's own traffic.
		login();
		String oldToken = AccountManager.getInstance().getData().getToken();
		// Makes the current token invalid, so the cash request's first answer reports an expired
		// login.
		server.expireTokens();
		CashDataResponse cash = send(new CashDataRequest(null), CashDataResponse.class);
		assertTrue(cash.getMessage(), cash.isSuccess());
		assertEquals("工商银行", cash.getBankName());
		// The dispatcher logs in exactly once with the saved credentials, gets a new token and
		// resends the cash request.
		assertEquals(1, count(LoginWithNextRequest.class));
		assertNotEquals(oldToken, AccountManager.getInstance().getData().getToken());
		assertEquals("only the answer to the resent request reaches the bus", 1, count(BaseResponse.class));

		// saved credentials that no longer log in: the session ends and the login notice is posted
		LoginInfoUtil.saveCredentials("13700000000", PWD);
		server.expireTokens();
		posted.clear();
		// Posted directly rather than through send(), because no CashDataResponse should arrive
		// and send() would wait for one.
		EventBus.getInstance().post(new CashDataRequest(null));
		TestSupport.waitFor(() -> count(LoginExpiredMessage.class) == 1);
		assertEquals(0, count(CashDataResponse.class));
		assertNull(AccountManager.getInstance().getData());
		final boolean[] cleared = { false }; // the credentials are removed by a serial AsyncTask
		// SERIAL_EXECUTOR runs its tasks one after another, so once this task has run, the
		// clearing task queued before it has also finished.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> cleared[0] = true);
		TestSupport.waitFor(() -> cleared[0]);
		assertNull(LoginInfoUtil.getCredentials());
	}

	// ---------------------------------------------------------------- helpers

	private void login() {
		com.zenromex.cskz.busi.login.LoginResponse r = send(new com.zenromex.cskz.busi.login.LoginRequest(USER, PWD, null),
				com.zenromex.cskz.busi.login.LoginResponse.class);
		assertTrue(r.getMessage(), r.isSuccess());
		// Drops the login traffic so counts in the test start from zero.
		posted.clear();
	}

	/** Posts the request as the app does and waits for its response on the bus. */
	private <T> T send(BaseRequest request, final Class<T> type) {
		// Counted before posting, so an older response of the same type already in the list does
		// not end the wait.
		final int before = count(type);
		EventBus.getInstance().post(request);
		TestSupport.waitFor(() -> count(type) > before);
		synchronized (posted) {
			// Scans from newest to oldest, so the response that just arrived is returned, not an
			// earlier one.
			for (int i = posted.size() - 1; i >= 0; i--) {
				if (type.isInstance(posted.get(i))) {
					return type.cast(posted.get(i));
				}
			}
		}
		// Reached only if no event of the type is in the list once the wait has ended.
		throw new AssertionError();
	}

	private int count(Class<?> type) {
		int n = 0;
		synchronized (posted) {
			for (Object event : posted) {
				if (type.isInstance(event)) {
					n++;
				}
			}
		}
		return n;
	}

	/**
	 * The form HttpUtil.postForm sends: the encrypted param, its sign, and the os field.
	 */
	private static List<BasicNameValuePair> form(String param, String sign) {
		return Arrays.asList(new BasicNameValuePair("param", param), new BasicNameValuePair("sign", sign),
				new BasicNameValuePair("os", "android"));
	}
}
