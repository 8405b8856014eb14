/*
 * Drives the home list into the product detail screen under Robolectric and checks what the detail
 * shows and where its buttons lead. Each test first calls TestSupport.server(), then builds
 * MainActivity through home(), which waits for the list to load. openRow then finds a loan by id
 * among the adapter's items, clicks its row, builds the started ProductDetailActivity from the
 * captured intent and waits for its status view. Later screens are built the same way from the
 * intents each step starts, so the steps must run in on-screen order. row and views are plain
 * searches over an adapter and a view tree.
 */
package com.zenromex.cskz.busi.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.main.MainActivity;

import android.app.AlertDialog;
import android.os.Looper;

import com.zenromex.cskz.busi.login.LoginActivity;
import com.zenromex.cskz.busi.regist.RegBindCardByDaikouActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.view.browser.BrowserActivity;
import com.zenromex.cskz.busi.view.input.InputView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Product detail from a home list row: summary / info view by sell type, the invest calculator, the
 * protocol list, and the buy button by loan status and user status.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

	/**
	 * JUnit runs this after every test, failed ones included, so TestSupport.reset() is never
	 * skipped.
	 */
	@After
	public void tearDown() {
		TestSupport.reset();
	}

	/** A list row opens the detail: summary view for a bank-sold loan, info view for an own loan. */
	@Test
	public void listRowOpensTheDetailBySellType() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		ListView list = (ListView) home.findViewById(R.id.pull_list);

		// Loan 1001 is the bank-sold one, so its summary view holds investment_amount_text, and
		// rate_text, which belongs to the info view, is absent.
		ProductDetailActivity bank = openRow(home, list, "1001");
		List<String> shown = TestSupport.texts(bank.getWindow().getDecorView());
		// Both dates are computed from today, 10 and 40 days ahead, so the check holds on any day
		// it runs; the failure message is the whole list of shown texts.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("稳盈宝30天", "银行代销", "6.50%", "30天",
				java.time.LocalDate.now().plusDays(10).toString(),
				java.time.LocalDate.now().plusDays(40).toString(), "100元", "立即投资")));
		assertTrue(bank.findViewById(R.id.investment_amount_text) != null);
		assertTrue(bank.findViewById(R.id.rate_text) == null);
		assertTrue(bank.findViewById(R.id.invest_submit).isEnabled());

		// A second row can be opened from the same home because openRow takes the previous started
		// intent off the queue with getNextStartedActivity.
		ProductDetailActivity own = openRow(home, list, "1002");
		shown = TestSupport.texts(own.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("季季红90天", "自营", "7.20%", "3个月",
				"1,000元")));
		// Loan 1002 is its own loan and shows the info view, whose rate_text is compared in full.
		assertEquals("赎回年化利率 0.00%", ((TextView) own.findViewById(R.id.rate_text)).getText().toString());

		// The calculator tab replaces the info view, and the info tab brings it back.
		own.findViewById(R.id.tab_detail).performClick();
		assertTrue(own.findViewById(R.id.rate_text) == null);
		// Opening the calculator fills the principal with the loan's whole amount, 200000.00 for
		// this loan.
		assertEquals("200000.00", TestSupport.text(own, R.id.edit_principal));
		own.findViewById(R.id.tab_info).performClick();
		assertTrue(own.findViewById(R.id.rate_text) != null);
	}

	/** InvestCalcWatcher: interest = principal * rate% * days / the loan's days per year (365). */
	@Test
	public void calculatorGivesInterestAndIncome() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		ProductDetailActivity detail = openRow(home, (ListView) home.findViewById(R.id.pull_list), "1001");
		detail.findViewById(R.id.tab_detail).performClick();
		// Filled from the loan: its whole amount, its rate and its bearing days.
		assertEquals("100000.00", TestSupport.text(detail, R.id.edit_principal));
		assertEquals("6.50", TestSupport.text(detail, R.id.edit_yearly_rate));
		assertEquals("30", TestSupport.text(detail, R.id.edit_scroll_days));
		// Worked: 100000 * 6.50% * 30 / 365 = 195000 / 365 = 534.246..., shown to two places as
		// 534.25.
		assertEquals("534.25", TestSupport.text(detail, R.id.text_interest));

		((EditText) detail.findViewById(R.id.edit_principal)).setText("20000");
		((EditText) detail.findViewById(R.id.edit_yearly_rate)).setText("7.2");
		((EditText) detail.findViewById(R.id.edit_scroll_days)).setText("90");
		// Each setText passes through the watcher, so after all three edits: 20000 * 7.2% * 90 /
		// 365 = 129600 / 365 = 355.068..., shown as 355.07.
		assertEquals("355.07", TestSupport.text(detail, R.id.text_interest));
		// Only the start of the repay text is checked: principal plus interest, 20000 + 355.07;
		// the actual text is the failure message.
		assertTrue(TestSupport.text(detail, R.id.text_repay_amount), TestSupport.text(detail, R.id.text_repay_amount).startsWith("20355.07"));
		((EditText) detail.findViewById(R.id.edit_yearly_rate)).setText("5");
		((EditText) detail.findViewById(R.id.edit_scroll_days)).setText("73");
		// 20000 * 5% * 73 / 365 = 1000 * 0.2 = 200, and the expected text carries no decimals.
		assertEquals("200", TestSupport.text(detail, R.id.text_interest));
	}

	/** The detail's right button opens the protocol list; a row opens its web page. */
	@Test
	public void protocolListRowOpensItsPage() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		ProductDetailActivity detail = openRow(home, (ListView) home.findViewById(R.id.pull_list), "1001");
		// The right button is found by its text among every view under the title bar; when several
		// match the last one wins, and with no match the click below throws.
		View button = null;
		for (View v : views(detail.findViewById(R.id.title_bar))) {
			if (v instanceof TextView && "查看项目协议".equals(((TextView) v).getText().toString())) {
				button = v;
			}
		}
		button.performClick();
		Intent next = TestSupport.next(detail);
		assertEquals(ProtocolListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", next.getStringExtra("KEY_PRODUCT_ID"));
		final ProtocolListActivity protocols = Robolectric.buildActivity(ProtocolListActivity.class, next).setup().get();
		final ListView list = (ListView) protocols.findViewById(R.id.list);
		// The protocol rows arrive asynchronously, so the adapter is read only after one known
		// name has appeared.
		TestSupport.waitFor(() -> TestSupport.texts(list).contains("风险揭示书"));
		assertTrue(TestSupport.texts(list).contains("借款协议"));
		// The row is chosen by its adapter item, a NamedLink with that name; getChildAt(row)
		// treats the adapter index as the child index, which holds while the list is not scrolled.
		int row = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof com.zenromex.cskz.busi.data.NamedLink && "风险揭示书".equals(((com.zenromex.cskz.busi.data.NamedLink) o).name)) {
				row = i;
			}
		}
		list.performItemClick(list.getChildAt(row), row, row);
		Intent web = TestSupport.next(protocols);
		assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
		// The expected page address is built from the server's own url(), so it follows whatever
		// address the test server reports.
		assertEquals(TestSupport.server().url() + "/protocol/page/2", web.getStringExtra("KEY_OF_URL"));
	}

	/**
	 * The buy button by loan status: not open yet -> disabled; sold out -> a notice, nothing opens;
	 * investable and logged out -> login, and back from it the status check -> buy.
	 */
	@Test
	public void buyButtonByLoanStatus() throws Exception {
		TestSupport.server();
		MainActivity home = home();
		ListView list = (ListView) home.findViewById(R.id.pull_list);

		// Loan 1003 is not open yet, so the buy button is disabled.
		assertTrue(!openRow(home, list, "1003").findViewById(R.id.invest_submit).isEnabled());

		ProductDetailActivity soldOut = openRow(home, list, "1004");
		soldOut.findViewById(R.id.invest_submit).performClick();
		// Idling the main looper runs the work the click posted, so the sold-out dialog exists
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("本期产品已售罄，敬请关注下期！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// peekNextStartedActivity leaves the queue as it is; null means no screen was started.
		assertTrue(shadowOf(soldOut).peekNextStartedActivity() == null);

		ProductDetailActivity detail = openRow(home, list, "1001");
		detail.findViewById(R.id.invest_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Logged out, the detail starts login for a result, which the test hands back by hand
		// further down.
		ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		final LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
		((InputView) loginPage.findViewById(R.id.login_account)).setText("13800000001");
		((InputView) loginPage.findViewById(R.id.login_pwd)).setText("abc12345");
		loginPage.findViewById(R.id.login_btn).performClick();
		// Login completes asynchronously; the page finishing itself marks that it is done.
		TestSupport.waitFor(() -> loginPage.isFinishing());
		// The two activities were built apart, so login's result code is delivered to the detail
		// explicitly; that result runs the status check, which then starts the buy screen.
		shadowOf(detail).receiveResult(login.intent, shadowOf(loginPage).getResultCode(), null);
		Intent buy = TestSupport.next(detail);
		assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("1001", buy.getStringExtra("KEY_PRODUCT_ID"));
	}

	/** Logged in but not ready to buy (no card yet): the status check asks for that step first. */
	@Test
	public void buyButtonAsksForTheMissingStep() throws Exception {
		TestSupport.server();
		// Credentials are saved and sent before home is built, and the test waits for the session,
		// so the detail sees a logged-in user who has no card yet.
		LoginInfoUtil.saveCredentials("13800000002", "abc12345");
		AccountManager.send("ProductDetailTest", true);
		TestSupport.waitFor(() -> SessionHelper.isLoggedIn());
		MainActivity home = home();
		ProductDetailActivity detail = openRow(home, (ListView) home.findViewById(R.id.pull_list), "1001");
		detail.findViewById(R.id.invest_submit).performClick();
		// The status check answers asynchronously, so the test waits for a dialog that is actually
		// showing.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有绑定银行卡，请先绑卡", shadowOf(dialog).getMessage().toString());
		assertEquals("去绑卡", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Nothing opens until the user confirms the dialog.
		assertTrue(shadowOf(detail).peekNextStartedActivity() == null);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(RegBindCardByDaikouActivity.class.getName(), TestSupport.next(detail).getComponent().getClassName());
	}

	/**
	 * Builds home and waits until loan 1005 sits at an adapter index above zero; row returns -1
	 * while the loan is missing, so the wait also covers an empty list.
	 */
	private static MainActivity home() {
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.pull_list);
		TestSupport.waitFor(() -> row(list, "1005") > 0);
		return home;
	}

	/**
	 * Collects the view and all its descendants depth-first, root first; a view that is not a
	 * group gives a one-element list.
	 */
	private static List<View> views(View view) {
		List<View> out = new ArrayList<View>();
		out.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	static ProductDetailActivity openRow(MainActivity home, ListView list, String loanId) {
		int pos = row(list, loanId);
		// pos is an adapter position and the click receives it as is, while getChildAt needs the
		// child index, hence the subtraction of the first visible position; a missing loan gives
		// pos -1.
		list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, pos);
		// The click starts the detail asynchronously, so the started intent is awaited with peek
		// and only then taken off the queue.
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
		// invest_status becoming visible marks a loaded detail, so callers can read its views at
		// once.
		TestSupport.waitFor(() -> detail.findViewById(R.id.invest_status).getVisibility() == View.VISIBLE);
		return detail;
	}

	/**
	 * Linear search by loanId over LoanProduct items only; returns the first match, or -1 when
	 * none is found.
	 */
	static int row(ListView list, String loanId) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof LoanProduct && loanId.equals(((LoanProduct) o).loanId)) {
				return i;
			}
		}
		return -1;
	}
}
