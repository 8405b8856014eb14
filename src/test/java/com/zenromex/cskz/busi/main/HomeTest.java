/*
 * Drives the home screen under Robolectric against the TestSupport server, checking the loan list,
 * the banner pager and the side menu. Each test starts the server and builds MainActivity through
 * home(), which waits until all five loans are listed. It then acts through simulated touches and
 * clicks, and advances the main looper until results show. Paging is exercised by writing the home
 * fragment's pageSize field through reflection and then pulling, so page 1 is asked for again at
 * two per page. Requests and account answers are observed by registering plain objects on the
 * app's EventBus, whose onEvent-style methods take posted events by parameter type.
 */
package com.zenromex.cskz.busi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.aboutus.AboutUsActivity;
import com.zenromex.cskz.busi.buyhistory.BuyHistoryActivity;
import com.zenromex.cskz.busi.charge.ChargeActivity;
import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.fundflow.FundFlowListActivity;
import com.zenromex.cskz.busi.login.LoginActivity;
import com.zenromex.cskz.busi.products.LoanListRequest;
import com.zenromex.cskz.busi.products.LoanProduct;
import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.busi.regist.RegistStep1Activity;
import com.zenromex.cskz.busi.riskassessment.AssessmentActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.setting.SettingActivity;
import com.zenromex.cskz.busi.tixian.TixianActivity;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.view.browser.BrowserActivity;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.ui.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home: the loan list (refresh, paging, countdown), the banner pager, and the side menus logged out
 * and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@After
	public void tearDown() {
		// Every test here logs in, registers bus watchers or changes server data, and each starts
		// again from TestSupport.server(). It therefore relies on this reset after the previous
		// test.
		TestSupport.reset();
	}

	/**
	 * Page 1 replaces the list, later pages append, load more stays on while pages remain; a pull
	 * reloads page 1. A loan not yet open counts down.
	 */
	@Test
	public void listRefreshesPagesAndCountsDown() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		final ListView list = (ListView) home.findViewById(R.id.pull_list);
		// home() has already waited for all five loans, so the first page holds every loan the
		// server lists.
		assertEquals(Arrays.asList("1001", "1002", "1003", "1004", "1005"), loans(list));
		// The clickable footer sits two parents above the back_footer view. It has a click
		// listener only while more pages remain, so with all five loans loaded it has none.
		View footer = (View) list.findViewById(R.id.back_footer).getParent().getParent();
		assertTrue(!footer.hasOnClickListeners());

		// A loan not yet open: its row waits and counts the time down to the opening.
		TextView countdown = (TextView) rowView(list, "1003").findViewById(R.id.p_time_left);
		// Loan 1003 is served as not yet open, so its invest label shows the waiting text rather
		// than a buy action.
		assertEquals("即将开始", ((TextView) rowView(list, "1003").findViewById(R.id.p_invest)).getText().toString());
		String before = countdown.getText().toString();
		// The countdown shows a fixed prefix, then hours, minutes and seconds of two digits each.
		assertTrue(before, before.matches("距开始 \\d\\d:\\d\\d:\\d\\d"));
		// Three seconds of looper time let the countdown tick. Because the fields are fixed-width
		// digits, a smaller time compares lower as a string, e.g. 01:00:00 then 00:59:57.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(before + " " + countdown.getText(), countdown.getText().toString().compareTo(before) < 0);

		pullTwoPerPage(home, list);
		// The header progress bar shows while page 1 is asked for again at the new size.
		assertEquals(View.VISIBLE, list.findViewById(R.id.header_progressbar).getVisibility());
		// At two per page, page 1 replaces the five rows with 1001 and 1002 alone.
		TestSupport.waitFor(() -> loans(list).size() == 2);
		// Five loans at two per page take three pages, so the footer now loads more.
		assertTrue(footer.hasOnClickListeners());
		footer.performClick();
		// Page 2 appends 1003 and 1004 after the first two rather than replacing them.
		TestSupport.waitFor(() -> loans(list).size() == 4);
		assertEquals(Arrays.asList("1001", "1002", "1003", "1004"), loans(list));
		footer.performClick();
		// Page 3 brings only 1005; no page remains, so the footer loses its listener.
		TestSupport.waitFor(() -> loans(list).size() == 5);
		assertEquals(Arrays.asList("1001", "1002", "1003", "1004", "1005"), loans(list));
		assertTrue(!footer.hasOnClickListeners());
		// A pull after the last page reloads page 1, and load more turns on again.
		pull(list);
		TestSupport.waitFor(() -> loans(list).size() == 2);
		assertTrue(footer.hasOnClickListeners());
	}

	/** A load more that fails (network off) is asked for again by the next one; a second footer tap while a page loads asks for no further page. */
	@Test
	public void footerLoadsOnePageAtATimeAndAgainAfterAFailure() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		final ListView list = (ListView) home.findViewById(R.id.pull_list);
		View footer = (View) list.findViewById(R.id.back_footer).getParent().getParent();
		pullTwoPerPage(home, list);
		TestSupport.waitFor(() -> loans(list).size() == 2);

		// This tap runs with the network off, so its page-2 request fails. The next tap must ask
		// for page 2 again and not move on to page 3.
		TestSupport.offline(home, () -> footer.performClick());
		// The second tap comes while page 2 is still loading and must not start page 3.
		footer.performClick();
		footer.performClick();
		// The wait uses >= 4 so that an extra page appended here cannot keep the wait from ending;
		// the exact list is checked below.
		TestSupport.waitFor(() -> loans(list).size() >= 4);
		// TestSupport.requestsDone and an idle looper let any further reply reach the adapter
		// before the exact contents are checked.
		TestSupport.requestsDone();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("1001", "1002", "1003", "1004"), loans(list));
	}

	/** Pulling the header again while the list refreshes asks for page 1 only once. */
	@Test
	public void pullDuringRefreshRefreshesOnce() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		ListView list = (ListView) home.findViewById(R.id.pull_list);
		// The latch is posted on the bus before the pulls, and the watcher's background handler
		// blocks on it until it is released.
		final CountDownLatch held = new CountDownLatch(1);
		// A one-element array lets the anonymous watcher update the count from inside its method.
		final int[] requests = { 0 };
		Object watcher = new Object() {
			// Each LoanListRequest posted on the bus counts once, so two page-1 requests would
			// give 2.
			public void onEvent(LoanListRequest request) {
				requests[0]++;
			}

			public void onEventBackgroundThread(CountDownLatch latch) throws InterruptedException {
				latch.await(); // the answers wait until both pulls are made
			}
		};
		EventBus.getInstance().register(watcher);
		try {
			EventBus.getInstance().post(held);
			pull(list);
			// Half a second of looper time lets the first pull start its refresh before the second
			// pull arrives.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			pull(list);
		} finally {
			// Released in finally so the blocked background handler is let go even if a pull
			// throws.
			held.countDown();
		}
		// Only one request is expected, because the second pull found the refresh still running.
		assertEquals(1, requests[0]);
	}

	/** The banners with one dot each, scrolled in turn; a tap opens the banner's web page. */
	@Test
	public void bannersScrollAndOpenTheirPage() throws Exception {
		TestSupport.server();
		final MainActivity home = home();
		final ViewPager pager = (ViewPager) home.findViewById(R.id.banner_pager);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.banner_indicators);
		// The server gives two banners, and the wait ends when the adapter holds both.
		TestSupport.waitFor(() -> pager.getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, dots.getVisibility());
		assertEquals(2, dots.getChildCount());
		// The starting page is read rather than assumed; with two pages, the other one is always 1
		// - page.
		int page = pager.getCurrentItem();
		assertTrue(dots.getChildAt(page).isSelected() && !dots.getChildAt(1 - page).isSelected());
		// Five seconds of looper time let the automatic scroll move to the other banner, with the
		// selected dot following.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1 - page, pager.getCurrentItem());
		assertTrue(dots.getChildAt(1 - page).isSelected() && !dots.getChildAt(page).isSelected());

		// Only the pages the pager has created are its children. Each image carries its BannerData
		// as its tag, which is how the 安全保障 banner is found.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View image = pager.getChildAt(i).findViewById(R.id.slid_img);
			if ("安全保障".equals(((BannerData) image.getTag()).getBannerTitle())) {
				image.performClick();
			}
		}
		Intent web = TestSupport.next(home);
		assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
		// The page URL is the server's base URL plus the banner's help page path, and the title
		// extra is the banner title.
		assertEquals(TestSupport.server().url() + "/view/page/helpcenter/helpCenter.html", web.getStringExtra("KEY_OF_URL"));
		assertEquals("安全保障", web.getStringExtra("KEY_OF_TITLE"));
	}

	/** Logged out, the account label opens the side menu; its login and register rows open their pages. */
	@Test
	public void loggedOutSideMenuOpensLoginAndRegister() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		assertEquals("登录/注册", ((TextView) home.findViewById(R.id.user_account)).getText().toString());
		home.findViewById(R.id.user_account).performClick();
		// Idling lets the side panel finish opening before its visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		View side = home.findViewById(R.id.side_panel);
		assertEquals(View.VISIBLE, side.getVisibility());
		assertTrue(TestSupport.texts(side).toString(), TestSupport.texts(side).containsAll(Arrays.asList("登录后可查看您的账户", "登录", "注册")));
		// In the logged-out menu, the currentaccount and yesterdayrate ids are the login and
		// register rows.
		home.findViewById(R.id.currentaccount).performClick();
		assertEquals(LoginActivity.class.getName(), TestSupport.next(home).getComponent().getClassName());
		home.findViewById(R.id.yesterdayrate).performClick();
		assertEquals(RegistStep1Activity.class.getName(), TestSupport.next(home).getComponent().getClassName());
	}

	/**
	 * Logged in, the side menu shows the user's head with the server's balance, rewritten when a
	 * pull posts NotifyLoginedSideViewUpdateMsg; each row and button opens its page.
	 */
	@Test
	public void loggedInSideMenuShowsTheAccountAndOpensItsPages() throws Exception {
		TestSupport.server();
		// The credentials are saved and the login sent before home is built, so home starts logged
		// in.
		LoginInfoUtil.saveCredentials("13800000001", "abc12345");
		AccountManager.send("HomeTest", true);
		TestSupport.waitFor(() -> SessionHelper.isLoggedIn());
		final int[] answers = { 0 };
		// Registered before home is built, so the account answer to opening home is counted too.
		EventBus.getInstance().register(new HeadAnswers(answers));
		MainActivity home = home();
		assertEquals("我的账户", ((TextView) home.findViewById(R.id.user_account)).getText().toString());
		home.findViewById(R.id.user_account).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View side = home.findViewById(R.id.side_panel);
		assertEquals(View.VISIBLE, side.getVisibility());
		// The expected balance is the server's own cash value for this account, compared as shown
		// text.
		final String cash = TestSupport.server().account("13800000001").getString("cash");
		final TextView balance = (TextView) side.findViewById(R.id.side_balance);
		// Opening home and opening the side menu each ask the server for the account.
		TestSupport.waitFor(() -> answers[0] == 2);
		assertEquals(cash, balance.getText().toString());
		assertTrue(TestSupport.texts(side).toString(), TestSupport.texts(side).containsAll(Arrays.asList("张三", "13800000001", "工商银行 622202****4567")));

		// Clearing the balance shows that the next account answer writes it again rather than
		// leaving the old text.
		balance.setText("");
		ListView list = (ListView) side.findViewById(R.id.mainContentList);
		// A pull on the side menu list asks for the account a third time.
		pull(list);
		TestSupport.waitFor(() -> answers[0] == 3);
		assertEquals(cash, balance.getText().toString());

		List<Class<?>> pages = Arrays.<Class<?>>asList(BuyHistoryActivity.class, FundFlowListActivity.class,
				AssessmentActivity.class, SettingActivity.class, AboutUsActivity.class);
		List<ItemDefine> rows = Arrays.asList(ItemDefine.BUYRECORD, ItemDefine.FLOW, ItemDefine.PINGGU,
				ItemDefine.SETTING, ItemDefine.ABOUTUS);
		// Walks the side menu adapter. A row whose item is one of the five ItemDefine values is
		// clicked and must open the page at the same index in pages. The child index subtracts the
		// first visible position, because ListView children cover only the rows on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			int k = rows.indexOf(list.getAdapter().getItem(i));
			if (k >= 0) {
				list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
				assertEquals(pages.get(k).getName(), TestSupport.next(home).getComponent().getClassName());
			}
		}
		side.findViewById(R.id.side_charge).performClick();
		assertEquals(ChargeActivity.class.getName(), TestSupport.next(home).getComponent().getClassName());
		side.findViewById(R.id.side_tixian).performClick();
		assertEquals(TixianActivity.class.getName(), TestSupport.next(home).getComponent().getClassName());
	}

	/** Counts the account answers for the side head. */
	private static class HeadAnswers {
		private final int[] count;

		HeadAnswers(int[] count) {
			this.count = count;
		}

		/**
		 * Only answers to the LoginedSideHeadView request are counted; other LoginResponse events
		 * are ignored.
		 */
		public void onEventMainThread(LoginResponse response) {
			if ("LoginedSideHeadView".equals(response.getRequestUrl())) {
				count[0]++;
			}
		}
	}

	private static MainActivity home() {
		// setup() runs the activity through create, start and resume. The wait on five loans makes
		// every test begin from a fully loaded first page.
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.pull_list);
		TestSupport.waitFor(() -> loans(list).size() == 5);
		return home;
	}

	/**
	 * Collects loanId from the LoanProduct items in adapter order, skipping any item of another
	 * type.
	 */
	private static List<String> loans(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof LoanProduct) {
				out.add(((LoanProduct) o).loanId);
			}
		}
		return out;
	}

	/**
	 * Searches only the children on screen, matching each child to its adapter item through the
	 * first visible position. Rows with no title text are passed over. Throws AssertionError when
	 * the loan's row is not shown.
	 */
	private static View rowView(ListView list, String loanId) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View title = list.getChildAt(i).findViewById(R.id.p_title);
			if (title != null && ((TextView) title).getText().length() > 0
					&& list.getAdapter().getItem(list.getFirstVisiblePosition() + i) instanceof LoanProduct
					&& loanId.equals(((LoanProduct) list.getAdapter().getItem(list.getFirstVisiblePosition() + i)).loanId)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + loanId);
	}

	/** The server's page size from now on is 2, so the five loans take three pages; the pull asks for page 1 again. */
	private static void pullTwoPerPage(MainActivity home, ListView list) throws Exception {
		Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		// pageSize is a private field of the fragment's own class, written by reflection, so the
		// field name must match exactly.
		Field size = fragment.getClass().getDeclaredField("pageSize");
		size.setAccessible(true);
		size.setInt(fragment, 2);
		pull(list);
	}

	/** A finger drags the list down from its top and lets go. */
	private static void pull(ListView list) {
		// All events share one timestamp. The moves run from y 120 to 700 in 20-pixel steps, which
		// is 30 moves, each followed by 20 ms of looper time so the list can follow the drag.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 120; y <= 700; y += 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// The tests rely on this 600-pixel drag being long enough to start the refresh when the
		// finger lifts.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
	}
}
