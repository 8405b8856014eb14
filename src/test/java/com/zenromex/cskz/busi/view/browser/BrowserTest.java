/*
 * Tests the web pages the app opens and the bridge they call. Home is built against the stub
 * server, a loaded banner is clicked, and BrowserActivity is built from the intent home started.
 * WebView callbacks and bridge methods are then called directly, since the WebView runs no page.
 * The bridge test first logs in so getUserInfo, bindCardSuccess and getRecharge have a session to
 * work with.
 */
package com.zenromex.cskz.busi.view.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.charge.ChargeActivity;
import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.riskassessment.AssessmentActivity;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Web pages: a home banner opens its page in BrowserActivity (title, progress, reload, back), and
 * the page's calls on the bridge "androidjs" act on the app. Robolectric's WebView loads nothing,
 * so the tests call the bridge as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void bannerOpensItsPageWithNavigationBarAndProgress() {
		TestSupport.server();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = home.getWindow().getDecorView();
		// Banners arrive from the server asynchronously, so the test waits until a shown view is
		// tagged with a BannerData.
		TestSupport.waitFor(() -> banner(root) != null);
		View banner = banner(root);
		// The banner's trigger content is the url the browser must load.
		String url = ((BannerData) banner.getTag()).getTriggerContent();
		banner.performClick();

		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
		// Robolectric does not launch started activities, so the browser is built from the intent
		// home started.
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
		WebView web = (WebView) browser.findViewById(R.id.brower_view);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(url.startsWith(TestSupport.server().url()));
		View bar = browser.findViewById(R.id.browser_navigation);
		assertNotNull(TestSupport.byText(bar, ((BannerData) banner.getTag()).getBannerTitle()));

		ProgressBar progress = (ProgressBar) browser.findViewById(R.id.page_load_progress);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// The client callbacks are called as the WebView would call them: progress shows while
		// loading, is hidden on finish, and shows again after reload.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
		assertTrue(progress.getProgress() >= 60);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, progress.getVisibility());

		TestSupport.byText(bar, browser.getString(R.string.brower_reload)).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertEquals(View.VISIBLE, progress.getVisibility());

		// the page's "to the loan list" link: home again, the side menu closed
		((JsObject) shadowOf(web).getJavascriptInterface("androidjs")).getLoanList();
		Intent toHome = shadowOf(browser).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
		// The flags must equal CLEAR_TOP exactly, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toHome.getFlags());
		assertTrue(toHome.getBooleanExtra("KEY_CLOSE_SIDE_IF_OPENED", false));
		assertTrue(browser.isFinishing());

		// the back arrow of the navigation bar closes the page
		BrowserActivity again = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
		firstImage(again.findViewById(R.id.browser_navigation)).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void bridgeCallsOfTheAssessmentPageActOnTheApp() throws Exception {
		TestSupport.server();
		LoginInfoUtil.saveCredentials("13800000001", "abc12345");
		AccountManager.send("BrowserTest", true);
		TestSupport.waitFor(() -> AccountManager.getInstance().getData() != null);
		// home with its logged-in side menu, then the risk assessment page
		Robolectric.buildActivity(MainActivity.class).setup();
		AssessmentActivity assessment = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
		TextView result = (TextView) assessment.findViewById(R.id.result);
		assertTrue(result.getText().toString(), result.getText().toString().contains("稳健型"));
		assessment.findViewById(R.id.again).performClick();
		Intent next = shadowOf(assessment).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
		WebView web = (WebView) browser.findViewById(R.id.brower_view);
		JsObject js = (JsObject) shadowOf(web).getJavascriptInterface("androidjs");

		// getUserInfo: the session the page works with (the page has started, as the WebView reports)
		shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
		JSONObject info = new JSONObject(js.getUserInfo());
		String token = AccountManager.getInstance().getData().getToken();
		assertEquals(token, info.getString("token"));
		assertEquals("13800000001", info.getString("username"));
		assertEquals("abc12345", info.getString("pwd"));
		assertFalse(info.getString("sourceId").isEmpty());
		// a page of another site, reached by a link, gets none of it
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
		assertEquals("{}", js.getUserInfo());

		// the page records the answer with that token, then tells the app: the assessment shows it
		get(TestSupport.server().url() + "/view/page/assessment.html?token=" + token + "&level=3");
		// The level 2 answer is sent again in finally, so the stored answer is put back even when
		// the wait fails.
		try {
			js.riskAssessmentFinished("进取型");
			TestSupport.waitFor(() -> result.getText().toString().contains("进取型"));
		} finally {
			get(TestSupport.server().url() + "/view/page/assessment.html?token=" + token + "&level=2");
		}

		// bindCardSuccess: the side menu fetches the account again
		// (a login answers with a new token)
		String before = AccountManager.getInstance().getData().getToken();
		js.bindCardSuccess();
		// A changed token shows the account was fetched again through a new login.
		TestSupport.waitFor(() -> !before.equals(AccountManager.getInstance().getData().getToken()));

		// getRecharge: the recharge page with the server's charge data, and the web page closes
		js.getRecharge();
		TestSupport.waitFor(() -> shadowOf(browser).peekNextStartedActivity() != null);
		Intent charge = shadowOf(browser).getNextStartedActivity();
		assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
		assertEquals("工商银行", charge.getStringExtra("INTENT_KEY_bankName"));
		// The recharge page is opened with KEY_OF_FROM_BUY set to false.
		assertFalse(charge.getBooleanExtra("KEY_OF_FROM_BUY", true));
		assertTrue(browser.isFinishing());
	}

	private static void get(String url) throws Exception {
		// The whole body is read, so the server has handled the request before the method returns.
		InputStream in = new URL(url).openStream();
		in.readAllBytes();
		in.close();
	}

	private static View banner(View view) {
		// Only shown views count, so hidden banner views are skipped; the search runs depth-first.
		if (view.getTag() instanceof BannerData && view.isShown())
			return view;
		// The instanceof test in the loop condition stops the search at views that are not groups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = banner(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	private static View firstImage(View view) {
		if (view instanceof ImageView)
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = firstImage(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}
}
