/*
 * Robolectric tests for the buy history screen, its tab filters, the per-investment detail screen
 * CancellListActivity, and revoking investments. Server state is set up through TestSupport before
 * any screen opens. A typical test registers a ready user, charges 1000, and buys one-unit lots of
 * product 1001 with InvestRequest. Each unit costs 100, so cash goes 1000 → 900 → 800, and waiting
 * on that cash shows the buy went through. History is then opened from a new home screen's side
 * menu. The rows and records helpers render adapter items after idling the main looper, keeping
 * only items of the expected bean type. remaining reads loan 1001's remaining amount from the
 * server's fields, so every revoke is checked on both the user's cash and the loan.
 */
package com.zenromex.cskz.busi.buyhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.data.CancellListOutputBean;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.products.BuyActivity;
import com.zenromex.cskz.busi.products.BuyNavigation;
import com.zenromex.cskz.busi.products.BuySuccessActivity;
import com.zenromex.cskz.busi.products.InvestRequest;
import com.zenromex.cskz.busi.products.ProductDetailActivity;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.plusview.PlusMinusView;
import com.zenromex.cskz.busi.view.pulllist.PullListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 9: buy history with its tabs, the investment detail, and revoking investments, after buys
 * made through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyHistoryRevokeTest {

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void buyHistoryFromBuySuccessAndFromTheSideMenu() {
		// registerReadyUser returns the mobile it registered, which is used for charging and for
		// reading cash back from the server.
		String mobile = TestSupport.registerReadyUser("13666");
		TestSupport.charge(mobile, "1000");
		MainActivity home = TestSupport.home();
		TestSupport.post(new BuyNavigation(home, "1001", null));
		// Robolectric only records the intent that BuyNavigation starts, so BuyActivity is built
		// by hand from that intent.
		BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, TestSupport.next(home)).setup().get();
		// Waits for the product to load before the form is filled, since the fields are set on the
		// loaded screen.
		TestSupport.waitFor(() -> TestSupport.text(buy, R.id.product_name).length() > 0);
		((PlusMinusView) buy.findViewById(R.id.buy_trade_quantity)).setValue(2);
		((CheckBox) buy.findViewById(R.id.buy_trade_agree)).setChecked(true);
		((InputView) buy.findViewById(R.id.card_number)).setText("123456");
		// Quantity 2 at 100 per unit makes a 200.00 buy, which later shows as the principal still
		// to be collected.
		buy.findViewById(R.id.buy_trade_button).performClick();
		BuySuccessActivity success = TestSupport.next(buy, BuySuccessActivity.class);
		success.findViewById(R.id.buy_success_left_button).performClick();
		BuyHistoryActivity history = TestSupport.next(success, BuyHistoryActivity.class);
		TestSupport.waitFor(() -> rows(history).size() == 1);
		assertEquals("200.00", TestSupport.text(history, R.id.textview_tobeCollectedPrincipal));
		List<String> row = rows(history).get(0);
		// A single row must carry the product name, the 200.00 amount and the revocable status
		// together.
		assertTrue(row.toString(), row.contains("稳盈宝30天") && row.contains("200.00") && row.contains("可撤销"));

		PullListView side = (PullListView) home.findViewById(R.id.mainContentList);
		TestSupport.click(side, ItemDefine.BUYRECORD);
		BuyHistoryActivity fromSide = TestSupport.next(home, BuyHistoryActivity.class);
		TestSupport.waitFor(() -> rows(fromSide).size() == 1);

		// One more unit bought outside the UI: cash goes from 800 after the 200 buy to 700.
		TestSupport.post(new InvestRequest("1001", "123456", 1, 0, ""));
		TestSupport.waitFor(() -> "700.00".equals(TestSupport.cash(mobile)));
		// After a manual refresh, the same loan is expected as one row of 300.00 (200 + 100), not
		// as a second row.
		fromSide.onRefresh();
		TestSupport.waitFor(() -> rows(fromSide).size() == 1 && rows(fromSide).get(0).contains("300.00"));
		assertEquals("300.00", TestSupport.text(fromSide, R.id.textview_tobeCollectedPrincipal));
	}

	@Test
	public void eachTabFiltersTheList() {
		String mobile = TestSupport.registerReadyUser("13666");
		TestSupport.charge(mobile, "1000");
		TestSupport.post(new InvestRequest("1001", "123456", 1, 0, ""));
		TestSupport.waitFor(() -> "900.00".equals(TestSupport.cash(mobile)));
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		// Tabs are tapped in this order, and each must settle to the count at the same index in
		// sizes. With one investment, tab_text_four and tab_text_one show it and the other two
		// show nothing.
		int[] tabs = { R.id.tab_text_two, R.id.tab_text_four, R.id.tab_text_three, R.id.tab_text_one };
		int[] sizes = { 0, 1, 0, 1 };
		for (int i = 0; i < tabs.length; i++) {
			// Copied into a final local because the lambda cannot capture the changing loop index.
			final int size = sizes[i];
			history.findViewById(tabs[i]).performClick();
			TestSupport.waitFor(() -> rows(history).size() == size);
		}
		// The tab row is a list header: a tap on it opens nothing.
		PullListView list = (PullListView) history.findViewById(R.id.listview);
		// Adapter position 2 is the tab header row, the same layout that open relies on when it
		// uses position 3 for the first investment.
		list.performItemClick(null, 2, 2);
		assertEquals(null, shadowOf(history).getNextStartedActivity());
	}

	@Test
	public void investmentDetailFromAHistoryRowShowsTheRecordsAndLinksTheProduct() {
		String mobile = TestSupport.registerReadyUser("13666");
		TestSupport.charge(mobile, "1000");
		// Two one-unit buys of loan 1001 leave 800.00 cash. History shows them as one 200.00 row,
		// while the detail lists two 100.00 records.
		invest(mobile, "900.00");
		invest(mobile, "800.00");
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		CancellListActivity detail = open(history);
		assertTrue(TestSupport.texts(detail).toString(), TestSupport.texts(detail).contains("稳盈宝30天") && TestSupport.texts(detail).contains("200.00"));
		assertEquals("全部撤销", TestSupport.text(detail, R.id.right_button));
		TestSupport.waitFor(() -> records(detail).size() == 2);
		assertTrue(records(detail).get(0).toString(), records(detail).get(0).contains("100.00") && records(detail).get(0).contains("撤销"));

		// The view found by the text "产品详情" must start ProductDetailActivity with mProductId
		// "1001".
		TestSupport.byText(detail.getWindow().getDecorView(), "产品详情").performClick();
		Intent product = TestSupport.next(detail);
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("1001", product.getStringExtra("mProductId"));
	}

	@Test
	public void revokeOneAndThenAllOfTheLoanFromTheInvestmentDetail() {
		String mobile = TestSupport.registerReadyUser("13666");
		TestSupport.charge(mobile, "1000");
		invest(mobile, "900.00");
		invest(mobile, "800.00");
		// Read after both buys, so one revoke should raise it by 100 and revoking everything by
		// 200 in total.
		BigDecimal remaining = remaining();
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		CancellListActivity detail = open(history);
		TestSupport.waitFor(() -> records(detail).size() == 2);

		// Renders the detail list's view at adapter position 2 and taps its cancel button. This
		// opens confirmDialog with the single-order question.
		detail.listView.getAdapter().getView(2, null, detail.listView).findViewById(R.id.cancellButton).performClick();
		assertEquals("确定取消该订单？", texts(detail.confirmDialog).get(0));
		confirm(detail, "123456");
		// A successful revoke finishes the detail screen. Cash goes from 800 back to 900, and the
		// loan's remaining amount rises by 100.
		TestSupport.waitFor(() -> detail.isFinishing());
		assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
		assertEquals("900.00", TestSupport.cash(mobile));
		assertEquals(remaining.add(new BigDecimal("100")), remaining());

		CancellListActivity again = open(history);
		// The reopened detail still lists both records, and one of them must now show the revoked
		// status.
		TestSupport.waitFor(() -> records(again).size() == 2 && recordOf("已撤销", again) != null);
		// Revoke-all returns the last 100. Cash reaches 1000.00 and the loan's remaining amount
		// ends 200 above the captured value.
		again.findViewById(R.id.right_button).performClick();
		assertEquals("确定取消全部订单？", texts(again.confirmDialog).get(0));
		confirm(again, "123456");
		TestSupport.waitFor(() -> again.isFinishing());
		assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("1000.00", TestSupport.cash(mobile));
		assertEquals(remaining.add(new BigDecimal("200")), remaining());

		// History shows the revoked status only after a manual refresh.
		history.onRefresh();
		TestSupport.waitFor(() -> rows(history).get(0).contains("已撤销"));
	}

	@Test
	public void revokeFromAHistoryRowButton() {
		String mobile = TestSupport.registerReadyUser("13666");
		TestSupport.charge(mobile, "1000");
		invest(mobile, "900.00");
		BigDecimal remaining = remaining();
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		// The row's own button goes straight to passwordDialog, with no confirm dialog first as on
		// the detail screen.
		rowButton(history).performClick();
		history.passwordDialog.getInputField().setText("123456");
		history.passwordDialog.getConfirmButton().performClick();
		// The outcome here is read through TestSupport.latestMessage, whereas the detail-screen
		// flow is checked through its toast.
		TestSupport.waitFor(() -> "赎回成功！".equals(TestSupport.latestMessage()));
		assertEquals("1000.00", TestSupport.cash(mobile));
		assertEquals(remaining.add(new BigDecimal("100")), remaining());

		history.onRefresh();
		TestSupport.waitFor(() -> rows(history).get(0).contains("已撤销"));
		// A freshly rendered row for the revoked investment must have its button disabled.
		assertFalse(rowButton(history).isEnabled());
	}

	@Test
	public void aWrongPayPasswordRevokesNothing() {
		String mobile = TestSupport.registerReadyUser("13666");
		TestSupport.charge(mobile, "1000");
		invest(mobile, "900.00");
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		rowButton(history).performClick();
		// 654321 differs from the ready user's pay password 123456, so the server refuses the
		// revoke.
		history.passwordDialog.getInputField().setText("654321");
		history.passwordDialog.getConfirmButton().performClick();
		TestSupport.waitFor(() -> "支付密码错误".equals(TestSupport.latestMessage()));

		CancellListActivity detail = open(history);
		TestSupport.waitFor(() -> records(detail).size() == 1);
		detail.findViewById(R.id.right_button).performClick();
		confirm(detail, "654321");
		TestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// After the failure the detail stays open, cash stays at 900.00 and the history row is
		// still revocable.
		assertFalse(detail.isFinishing());
		assertEquals("900.00", TestSupport.cash(mobile));
		history.onRefresh();
		TestSupport.waitFor(() -> rows(history).get(0).contains("可撤销"));
	}

	// ---------------------------------------------------------------- helpers

	static void invest(String mobile, String cashAfter) {
		// Buys one unit of 1001 with the ready user's pay password. The caller passes the cash
		// expected afterwards: from 1000, first "900.00" and then "800.00".
		TestSupport.post(new InvestRequest("1001", "123456", 1, 0, ""));
		TestSupport.waitFor(() -> cashAfter.equals(TestSupport.cash(mobile)));
	}

	/** Buy history from the side menu of a new home screen. */
	static BuyHistoryActivity history() {
		MainActivity home = TestSupport.home();
		PullListView side = (PullListView) home.findViewById(R.id.mainContentList);
		TestSupport.click(side, ItemDefine.BUYRECORD);
		return TestSupport.next(home, BuyHistoryActivity.class);
	}

	/** Taps the first investment row (after PullListView's header, the user info and the tabs). */
	static CancellListActivity open(BuyHistoryActivity history) {
		PullListView list = (PullListView) history.findViewById(R.id.listview);
		// Position 3 comes after the list's header, the user info and the tabs. A null view is
		// passed because only the position is read here.
		list.performItemClick(null, 3, 3);
		return TestSupport.next(history, CancellListActivity.class);
	}

	static View rowButton(BuyHistoryActivity history) {
		PullListView list = (PullListView) history.findViewById(R.id.listview);
		// A new row view for position 3 is built from the adapter on each call, so isEnabled
		// reflects the adapter's current data.
		return list.getAdapter().getView(3, null, list).findViewById(R.id.button1);
	}

	/** Accepts the confirm dialog, types the pay password and confirms it. */
	static void confirm(CancellListActivity detail, String pwd) {
		detail.confirmDialog.getConfirmButton().performClick();
		// The password dialog must appear only after the confirm dialog is accepted.
		assertTrue(detail.passwordDialog.isShowing());
		detail.passwordDialog.getInputField().setText(pwd);
		detail.passwordDialog.getConfirmButton().performClick();
	}

	static List<List<String>> rows(BuyHistoryActivity history) {
		// Only BuyProductIntro items count as investment rows, which skips the header, user info
		// and tab entries.
		return rows((PullListView) history.findViewById(R.id.listview), BuyProductIntro.class);
	}

	static List<List<String>> records(CancellListActivity detail) {
		return rows(detail.listView, CancellListOutputBean.class);
	}

	static List<String> recordOf(String text, CancellListActivity detail) {
		// Returns the first record whose texts contain the given text, or null when none does, so
		// waitFor can poll it.
		for (List<String> r : records(detail)) {
			if (r.contains(text)) {
				return r;
			}
		}
		return null;
	}

	static List<List<String>> rows(PullListView list, Class<?> type) {
		// Runs pending main-thread work first, so results posted by loaders are in the adapter
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListAdapter adapter = list.getAdapter();
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (type.isInstance(adapter.getItem(i))) {
				out.add(TestSupport.texts(adapter.getView(i, null, list)));
			}
		}
		return out;
	}

	static List<String> texts(android.app.Dialog dialog) {
		List<String> all = TestSupport.texts(dialog.getWindow().getDecorView());
		// List.remove(Object) drops only the first "取消" and the first "确定", leaving the dialog's
		// message as the first text.
		all.remove("取消");
		all.remove("确定");
		return all;
	}

	/** Loan 1001's remaining amount on the server. */
	@SuppressWarnings("unchecked")
	static BigDecimal remaining() {
		// Reads private fields along server → backend → loans map keyed by loan id → remaining. It
		// depends on those field names staying as they are.
		Object backend = TestSupport.field(TestSupport.server(), "backend");
		Object loan = ((Map<String, Object>) TestSupport.field(backend, "loans")).get("1001");
		return (BigDecimal) TestSupport.field(loan, "remaining");
	}

	// ---------------------------------------------------------------- shared with the issue-8 test
}
