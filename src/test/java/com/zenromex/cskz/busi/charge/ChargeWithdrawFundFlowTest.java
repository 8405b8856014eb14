/*
 * Robolectric tests for recharging, withdrawing and the fund-flow list, each opened from a screen
 * a user would tap: the side menu, a buy with too little balance, or the registration success
 * page. Tests register a ready user and fund it with TestSupport.charge or posted requests. They
 * fill fields through fill and withdraw, then check both the screen and the server-side cash from
 * TestSupport.cash. Fund-flow tests count rendered FundFlowItem rows after idling the main looper.
 * filter drives the type popup by matching its button text. Each refused submit is checked through
 * the message it leaves behind.
 */
package com.zenromex.cskz.busi.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.fundflow.FundFlowDetailActivity;
import com.zenromex.cskz.busi.fundflow.FundFlowItem;
import com.zenromex.cskz.busi.fundflow.FundFlowListActivity;
import com.zenromex.cskz.busi.fundflow.FundFlowListPresenter;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.products.BuyActivity;
import com.zenromex.cskz.busi.products.BuyNavigation;
import com.zenromex.cskz.busi.products.InvestRequest;
import com.zenromex.cskz.busi.regist.ActionIntentBuilder;
import com.zenromex.cskz.busi.regist.RegSuccessActivity;
import com.zenromex.cskz.busi.tixian.TixianActivity;
import com.zenromex.cskz.busi.tixian.WithdrawRequest;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.busi.view.pulllist.PullListView;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.view.input.InputView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Issue 8: recharge, withdraw and fund flow, each started from the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeWithdrawFundFlowTest {

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void rechargeFromSideMenuRaisesTheBalanceAndItsSuccessButtonsLeadOn() {
		String mobile = TestSupport.registerReadyUser("13655");
		MainActivity home = TestSupport.home();
		home.findViewById(R.id.side_charge).performClick();
		ChargeActivity charge = TestSupport.next(home, ChargeActivity.class);
		// Before any input, the page must show the card's bank name and the single-recharge limit
		// text.
		assertTrue(TestSupport.texts(charge).toString(), TestSupport.texts(charge).contains("工商银行"));
		assertTrue(TestSupport.texts(charge).toString(), TestSupport.texts(charge).contains("单笔充值限额1.00元至50,000.00元"));

		fill(charge, "100.10", "123456", true);
		charge.findViewById(R.id.confirm_button).performClick();
		ChargeSuccessActivity success = TestSupport.next(charge, ChargeSuccessActivity.class);
		assertEquals("100.10", TestSupport.text(success, R.id.amount_text));
		// The success screen's confirm button stays hidden when the recharge did not start from a
		// buy. Compare the buy-started flow, where it is visible.
		assertEquals(View.GONE, success.findViewById(R.id.success_confirm_button).getVisibility());
		assertEquals("100.10", TestSupport.cash(mobile));
		// The home side balance updates asynchronously, so it is polled rather than asserted at
		// once.
		TestSupport.waitFor(() -> "100.10".equals(TestSupport.text(home, R.id.side_balance)));

		success.findViewById(R.id.invest_button).performClick();
		Intent toHome = shadowOf(success).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
		// invest_button starts MainActivity and finishes the success screen.
		assertTrue(success.isFinishing());

		// The first success screen is finished, so a second one is built from the same intent to
		// test home_button. It leads to a fund flow holding the one +100.10 recharge.
		ChargeSuccessActivity again = Robolectric.buildActivity(ChargeSuccessActivity.class, success.getIntent()).setup().get();
		again.findViewById(R.id.home_button).performClick();
		FundFlowListActivity flow = TestSupport.next(again, FundFlowListActivity.class);
		TestSupport.waitFor(() -> rows(flow).size() == 1);
		assertTrue(TestSupport.texts(flow).toString(), TestSupport.texts(flow).contains("充值"));
		assertTrue(rows(flow).get(0).toString(), rows(flow).get(0).contains("+100.10"));
	}

	@Test
	public void rechargeFromBuyWhenTheBalanceIsShortGoesBackToBuy() {
		String mobile = TestSupport.registerReadyUser("13655");
		MainActivity home = TestSupport.home();
		TestSupport.post(new BuyNavigation(home, "1001", null));
		// The controller is kept so the buy screen can be paused and resumed later to re-read the
		// balance.
		org.robolectric.android.controller.ActivityController<BuyActivity> buyController = Robolectric.buildActivity(
				BuyActivity.class, TestSupport.next(home)).setup();
		BuyActivity buy = buyController.get();
		TestSupport.waitFor(() -> TestSupport.text(buy, R.id.product_name).length() > 0);

		buy.findViewById(R.id.buy_trade_agreement).performClick();
		// The agreement link's intent must carry KEY_OF_FROM_BUY = true.
		assertTrue(TestSupport.next(buy).getBooleanExtra("KEY_OF_FROM_BUY", false));

		((CheckBox) buy.findViewById(R.id.buy_trade_agree)).setChecked(true);
		((InputView) buy.findViewById(R.id.card_number)).setText("123456");
		buy.findViewById(R.id.buy_trade_button).performClick();
		// With 0.00 cash the buy cannot go through. A dialog with the stage_buy message appears,
		// and its positive button opens ChargeActivity.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& buy.getString(R.string.stage_buy).equals(TestSupport.latestMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ChargeActivity charge = TestSupport.next(buy, ChargeActivity.class);
		fill(charge, "500", "123456", true);
		charge.findViewById(R.id.confirm_button).performClick();
		ChargeSuccessActivity success = TestSupport.next(charge, ChargeSuccessActivity.class);
		// The confirm button is visible only because the recharge came from the buy screen.
		// Tapping it finishes the success screen without starting anything, which returns to the
		// buy screen underneath.
		assertEquals(View.VISIBLE, success.findViewById(R.id.success_confirm_button).getVisibility());
		success.findViewById(R.id.success_confirm_button).performClick();
		assertTrue(success.isFinishing());
		assertEquals(null, shadowOf(success).getNextStartedActivity());

		// Waits until the cached account shows 500.00, then pauses and resumes the buy screen so
		// it shows "500.00元".
		TestSupport.waitFor(() -> "500.00".equals(AccountManager.getInstance().getData().getCash()));
		buyController.pause().resume();
		assertEquals("500.00元", TestSupport.text(buy, R.id.buy_trade_balance));
		assertEquals("500.00", TestSupport.cash(mobile));
	}

	@Test
	public void rechargeFromRegSuccess() {
		TestSupport.registerReadyUser("13655");
		MainActivity home = TestSupport.home();
		TestSupport.post(new ActionIntentBuilder(home, 3));
		// The intent started for ActionIntentBuilder is used to build RegSuccessActivity by hand.
		// Its primary button must open the recharge page and finish the registration page.
		RegSuccessActivity reg = Robolectric.buildActivity(RegSuccessActivity.class, TestSupport.next(home)).setup().get();
		reg.findViewById(R.id.rr_primary_button).performClick();
		ChargeActivity charge = TestSupport.next(reg, ChargeActivity.class);
		assertTrue(TestSupport.texts(charge).toString(), TestSupport.texts(charge).contains("工商银行"));
		assertTrue(reg.isFinishing());
	}

	@Test
	public void rechargeIsStoppedOutOfTheLimitsWithoutPayPasswordOrAgreement() {
		String mobile = TestSupport.registerReadyUser("13655");
		MainActivity home = TestSupport.home();
		home.findViewById(R.id.side_charge).performClick();
		ChargeActivity charge = TestSupport.next(home, ChargeActivity.class);
		View confirm = charge.findViewById(R.id.confirm_button);

		// With the agreement unticked, the confirm button is disabled and the pay layout hidden.
		// performClick still calls the listener, which reports the agreement error.
		fill(charge, "100", "123456", false);
		assertFalse(confirm.isEnabled());
		assertEquals(View.GONE, charge.findViewById(R.id.pay_layout).getVisibility());
		confirm.performClick();
		assertEquals(charge.getString(R.string.busi_charge_agree_error), TestSupport.latestMessage());

		// Each case breaks exactly one rule: 0.5 is below the 1.0 minimum, 50000.01 is above the
		// 50000.0 maximum, and an empty pay password fails the password check.
		fill(charge, "0.5", "123456", true);
		confirm.performClick();
		assertEquals("充值金额不能低于1.0元", TestSupport.latestMessage());
		fill(charge, "50000.01", "123456", true);
		confirm.performClick();
		assertEquals("充值金额不能高于50000.0元", TestSupport.latestMessage());
		fill(charge, "100", "", true);
		confirm.performClick();
		assertEquals(charge.getString(R.string.busi_withdraw_pwd_error), TestSupport.latestMessage());

		// After pending work has run, none of the refused submits has started a screen or changed
		// the 0.00 cash.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(charge).getNextStartedActivity());
		assertEquals("0.00", TestSupport.cash(mobile));
	}

	@Test
	public void withdrawFromSideMenuLowersTheBalance() {
		String mobile = TestSupport.registerReadyUser("13655");
		TestSupport.charge(mobile, "500");
		MainActivity home = TestSupport.home();
		TixianActivity tixian = openWithdraw(home);
		assertEquals("工商银行", TestSupport.text(tixian, R.id.bank_name));
		assertEquals("500.00元", TestSupport.text(tixian, R.id.ava_amount));

		withdraw(tixian, "200");
		// A 200 withdrawal from 500 leaves 300.00 both on the server and in the available amount
		// shown.
		TestSupport.waitFor(() -> "300.00".equals(TestSupport.cash(mobile)) && "300.00元".equals(TestSupport.text(tixian, R.id.ava_amount)));
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Only the start of the message is checked, up to the text before the card's tail number.
		assertTrue(TestSupport.dialogMessage(), TestSupport.dialogMessage().startsWith("提现200.00元已提交，将转入工商银行（尾号"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> tixian.isFinishing());
		TestSupport.waitFor(() -> "300.00".equals(TestSupport.text(home, R.id.side_balance)));
	}

	@Test
	public void withdrawOfTheWholeBalanceWithCents() {
		String mobile = TestSupport.registerReadyUser("13655");
		TestSupport.charge(mobile, "100.1");
		MainActivity home = TestSupport.home();
		TixianActivity tixian = openWithdraw(home);
		withdraw(tixian, "100.1");
		// 100.1 is charged and held as 100.10. Withdrawing exactly the whole balance must not be
		// refused with amount_err.
		assertFalse(tixian.getString(R.string.amount_err).equals(TestSupport.latestMessage()));
		TestSupport.waitFor(() -> "0.00".equals(TestSupport.cash(mobile)));
	}

	@Test
	public void withdrawIsRefusedAboveTheCashOverTheLimitOrWithAWrongPayPassword() {
		String mobile = TestSupport.registerReadyUser("13655");
		// 21 × 50000 gives 1,050,000.00 of cash. This lets 1000000.01 pass the cash check and
		// reach the upper-limit check alone.
		for (int i = 0; i < 21; i++) {
			TestSupport.charge(mobile, "50000");
		}
		MainActivity home = TestSupport.home();
		TixianActivity tixian = openWithdraw(home);
		EditText amount = (EditText) tixian.findViewById(R.id.amount_input);
		InputView pwd = (InputView) tixian.findViewById(R.id.pwd_input);
		View submit = tixian.findViewById(R.id.submit_button);

		// The cases go in order: above cash → amount_err; within cash but over 1,000,000 →
		// upper_10lac; 0 → valid_num; then a valid amount with no password, then a wrong one.
		amount.setText("1050000.01");
		pwd.setText("123456");
		submit.performClick();
		assertEquals(tixian.getString(R.string.amount_err), TestSupport.latestMessage());
		amount.setText("1000000.01");
		submit.performClick();
		assertEquals(tixian.getString(R.string.upper_10lac), TestSupport.latestMessage());
		amount.setText("0");
		submit.performClick();
		assertEquals(tixian.getString(R.string.valid_num), TestSupport.latestMessage());
		amount.setText("100");
		pwd.setText("");
		submit.performClick();
		assertEquals(tixian.getString(R.string.err_tip_input_pay_pwd), TestSupport.latestMessage());
		pwd.setText("654321");
		submit.performClick();
		TestSupport.waitFor(() -> "支付密码错误".equals(TestSupport.latestMessage()));
		// None of the refusals moved any money, and the screen stays open.
		assertEquals("1050000.00", TestSupport.cash(mobile));
		assertFalse(tixian.isFinishing());
	}

	@Test
	public void fundFlowFromSideMenuPagesFiltersAndOpensADetail() {
		String mobile = TestSupport.registerReadyUser("13655");
		// 21 × 100 = 2100, minus a 50 withdrawal is 2050, minus a one-unit buy is 1950. That gives
		// 23 flow records, newest first.
		for (int i = 0; i < 21; i++) {
			TestSupport.charge(mobile, "100");
		}
		TestSupport.post(new WithdrawRequest("50", "123456"));
		TestSupport.waitFor(() -> "2050.00".equals(TestSupport.cash(mobile)));
		TestSupport.post(new InvestRequest("1001", "123456", 1, 0, ""));
		TestSupport.waitFor(() -> "1950.00".equals(TestSupport.cash(mobile)));

		MainActivity home = TestSupport.home();
		PullListView side = (PullListView) home.findViewById(R.id.mainContentList);
		TestSupport.click(side, ItemDefine.FLOW);
		FundFlowListActivity flow = TestSupport.next(home, FundFlowListActivity.class);
		// The first page holds 20 rows: the buy (-100.00) comes first and the withdrawal (-50.00)
		// second.
		TestSupport.waitFor(() -> rows(flow).size() == 20);
		assertTrue(TestSupport.texts(flow).contains("全部流水"));
		assertTrue(rows(flow).get(0).toString(), rows(flow).get(0).contains("购买") && rows(flow).get(0).contains("-100.00"));
		assertTrue(rows(flow).get(1).toString(), rows(flow).get(1).contains("提现") && rows(flow).get(1).contains("-50.00"));
		// A load more that fails (network off) is asked for again by the next one.
		TestSupport.offline(flow, () -> flow.onLoadMore());
		flow.onLoadMore();
		// After the retry all 23 rows are loaded. The view with id 2131296391 is hidden here,
		// while below it is visible when a filter leaves the list empty.
		TestSupport.waitFor(() -> rows(flow).size() == 23);
		assertEquals(View.GONE, flow.findViewById(2131296391).getVisibility());

		// Only one withdrawal exists. The "结算" type matches nothing, and going back to all types
		// shows the first page of 20 again, not all 23.
		filter(flow, "提现");
		TestSupport.waitFor(() -> rows(flow).size() == 1);
		assertTrue(TestSupport.texts(flow).contains("提现"));
		filter(flow, "结算");
		TestSupport.waitFor(() -> rows(flow).isEmpty() && flow.findViewById(2131296391).getVisibility() == View.VISIBLE);
		filter(flow, "全部流水");
		TestSupport.waitFor(() -> rows(flow).size() == 20);

		PullListView list = (PullListView) flow.findViewById(2131296390);
		// Position 2 is expected to open the withdrawal, the second FundFlowItem row. Its detail
		// shows -50.00 and a balance after of 2,050.00, which is 2100 - 50.
		list.performItemClick(null, 2, 2);
		FundFlowDetailActivity detail = TestSupport.next(flow, FundFlowDetailActivity.class);
		TestSupport.waitFor(() -> "提现".equals(TestSupport.text(detail, 2131296392)));
		assertEquals("-50.00", TestSupport.text(detail, 2131296393));
		assertTrue(TestSupport.text(detail, 2131296394), TestSupport.text(detail, 2131296394).contains("交易后余额：2,050.00元"));
	}

	@Test
	public void fundFlowRecreatedAfterALoadMoreShowsTheFirstPageAgain() {
		String mobile = TestSupport.registerReadyUser("13655");
		for (int i = 0; i < 21; i++) {
			TestSupport.charge(mobile, "100");
		}
		MainActivity home = TestSupport.home();
		TestSupport.click((PullListView) home.findViewById(R.id.mainContentList), ItemDefine.FLOW);
		ActivityController<FundFlowListActivity> controller = Robolectric.buildActivity(FundFlowListActivity.class,
				TestSupport.next(home)).setup();
		TestSupport.waitFor(() -> rows(controller.get()).size() == 20);
		controller.get().onLoadMore();
		TestSupport.waitFor(() -> rows(controller.get()).size() == 21);
		// Recreating after a load more must return to the first page of 20, starting again from
		// the newest recharge.
		controller.recreate();
		TestSupport.waitFor(() -> rows(controller.get()).size() == 20);
		assertTrue(rows(controller.get()).get(0).toString(), rows(controller.get()).get(0).contains("+100.00"));
	}

	// ---------------------------------------------------------------- helpers

	private static TixianActivity openWithdraw(MainActivity home) {
		home.findViewById(R.id.side_tixian).performClick();
		return TestSupport.next(home, TixianActivity.class);
	}

	/** Withdraws with the ready user's pay password. */
	private static void withdraw(TixianActivity tixian, String amount) {
		((EditText) tixian.findViewById(R.id.amount_input)).setText(amount);
		((InputView) tixian.findViewById(R.id.pwd_input)).setText("123456");
		tixian.findViewById(R.id.submit_button).performClick();
	}

	/**
	 * All three fields are set on every call, so a value from an earlier case never carries over.
	 */
	static void fill(ChargeActivity charge, String amount, String pwd, boolean agree) {
		((EditText) charge.findViewById(R.id.amount_input)).setText(amount);
		((CheckBox) charge.findViewById(R.id.agree_checkbox)).setChecked(agree);
		((InputView) charge.findViewById(R.id.pay_pwd_input)).setText(pwd);
	}

	/** Picks a type in the filter popup that the navigation bar's right image opens. */
	static void filter(FundFlowListActivity flow, String type) {
		((FundFlowListPresenter) TestSupport.field(flow, "loadingDialog")).getFilterButton().performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup buttons = (ViewGroup) popup.getContentView();
		// Taps every popup button whose text equals type. If none matches, nothing is tapped and
		// the next assertion fails because the popup is still showing.
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (type.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
				buttons.getChildAt(i).performClick();
			}
		}
		// Picking a type must close the popup.
		assertFalse(popup.isShowing());
	}

	/** The texts of each shown row of the fund-flow list. */
	static List<List<String>> rows(FundFlowListActivity flow) {
		// Runs pending main-thread work first so loaded pages are in the adapter.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		PullListView list = (PullListView) flow.findViewById(2131296390);
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Only FundFlowItem entries count, so headers and other entries are skipped.
			if (list.getAdapter().getItem(i) instanceof FundFlowItem) {
				out.add(TestSupport.texts(list.getAdapter().getView(i, null, list)));
			}
		}
		return out;
	}
}
