/*
 * Walks the buy flow under Robolectric against the TestSupport server. Product detail opens the
 * order page, the pay password is typed on the app's own keyboard popup, and the invest button
 * leads to the success page, an alert or a further page. Users come either from login, which logs
 * in the seeded account, or from newReadyUser, which registers and charges a fresh one so balance
 * changes can be checked on the server. Results are read from started intents, alert dialogs and
 * server account data, while call and Collector post requests and catch replies on the app's
 * EventBus.
 */
package com.zenromex.cskz.busi.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.busi.buyhistory.BuyHistoryActivity;
import com.zenromex.cskz.busi.charge.ChargeActivity;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.main.NotifyLoginedSideViewUpdateMsg;
import com.zenromex.cskz.busi.request.BaseRequest;
import com.zenromex.cskz.busi.request.BaseResponse;
import com.zenromex.cskz.busi.riskassessment.AssessmentActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.busi.view.browser.BrowserActivity;
import com.zenromex.cskz.ui.event.EventBus;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Buy (issue 7): order page from product detail, pay password on the safe keyboard, province and
 * city for bank-sold loans, recommend code by QR, risk assessment, buy success; and the branches
 * the buy rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

	/**
	 * SEED is the seeded account's mobile and PWD the login password used for every login here,
	 * new users included. PAY_PWD is the pay password those accounts accept.
	 */
	private static final String SEED = "13800000001";
	private static final String PWD = "abc12345";
	private static final String PAY_PWD = "123456";

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	/** Job 1: detail -> order, stepper, protocols, pay password, invest; balance and remaining fall. */
	@Test
	public void buyFromDetailPaysAndOpensSuccess() throws Exception {
		String user = newReadyUser("1000");
		BuyActivity buy = openBuy("1001");
		assertEquals("稳盈宝30天", TestSupport.text(buy, R.id.product_name));
		// The rate view holds the loan's remaining amount, kept so the fall by the amount bought
		// can be checked at the end.
		BigDecimal remaining = money(TestSupport.text(buy, R.id.rate));
		// Commas are removed because amounts may show thousands separators, e.g. 1,000.00元.
		assertEquals("1000.00元", TestSupport.text(buy, R.id.buy_trade_balance).replace(",", ""));

		// Starting from 100, two taps on the plus stepper add 100 each: 100 + 2 × 100 gives the
		// 300.00 total.
		View plus = buy.findViewById(2131296630);
		plus.performClick();
		plus.performClick();
		assertEquals("300.00元", TestSupport.text(buy, R.id.buy_trade_total));

		ViewGroup protocols = (ViewGroup) buy.findViewById(R.id.buy_trade_protocols);
		assertEquals(2, protocols.getChildCount());
		assertTrue(TestSupport.text(buy, R.id.buy_trade_protocol).contains("《借款协议》、《风险揭示书》"));
		// The second protocol row opens the browser on that protocol's page.
		protocols.getChildAt(1).performClick();
		Intent page = TestSupport.next(buy);
		assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("KEY_OF_URL").endsWith("/protocol/page/2"));

		// Registered before the buy so the side view update posted on success is caught; exactly
		// one is expected.
		Collector<NotifyLoginedSideViewUpdateMsg> notified = Collector.of(NotifyLoginedSideViewUpdateMsg.class);
		typePayPwd(buy, PAY_PWD);
		buy.findViewById(R.id.buy_trade_button).performClick();
		Intent success = TestSupport.next(buy);
		assertEquals(BuySuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("稳盈宝30天", success.getStringExtra("KEY_LOAN_NAME"));
		assertEquals("300.00元", success.getStringExtra("KEY_INVEST_AMOUNT"));
		// The order page finishes itself once the success page is started.
		assertTrue(buy.isFinishing());
		assertEquals(1, notified.size());

		// The 1000 charged minus the 300 invested leaves 700.00 on the server.
		assertEquals("700.00", TestSupport.server().account(user).getString("cash"));
		// Asks the server for the loan again through the app's own request. Its investmentAmount,
		// the remaining amount, must have dropped by the 300.
		LoanDetailForInvestResponse after = (LoanDetailForInvestResponse) call(new LoanDetailForInvestRequest("1001"));
		assertEquals(remaining.subtract(new BigDecimal("300")), money(after.getLoanInvestInfo().investmentAmount));
	}

	/** Job 2: a bank-sold loan needs a province: stopped without one, picked on the two sheets, sold with it. */
	@Test
	public void bankSoldLoanTakesProvinceAndCityFromTheSheets() throws Exception {
		String user = newReadyUser("2000");
		// Risk level 2 lets this user buy loan 1002 without being sent to the assessment, unlike
		// the fresh user in riskAssessmentRequiredThenBuyGoesOn.
		TestSupport.server().setRiskLevel(user, 2);
		BuyActivity buy = openBuy("1002");
		// The province and city container is shown for this bank-sold loan.
		assertEquals(View.VISIBLE, buy.findViewById(R.id.investment_absolutely_container).getVisibility());
		typePayPwd(buy, PAY_PWD);
		Button buyButton = (Button) buy.findViewById(R.id.buy_trade_button);
		buyButton.performClick();
		// With no province chosen, the click shows the invest_area message and leaves the button
		// enabled for another try.
		assertEquals(buy.getString(R.string.invest_area), TestSupport.dialogMessage());
		assertTrue(buyButton.isEnabled());

		pickProvinceAndCity(buy);
		// The area button now shows the province and city joined.
		assertEquals("北京北京市", TestSupport.text(buy, R.id.button_next));
		buyButton.performClick();
		Intent success = TestSupport.next(buy);
		assertEquals(BuySuccessActivity.class.getName(), success.getComponent().getClassName());
		// This loan's order is 1,000.00, shown with its separator, so half of the 2000 charged
		// remains.
		assertEquals("1,000.00元", success.getStringExtra("KEY_INVEST_AMOUNT"));
		assertEquals("1000.00", TestSupport.server().account(user).getString("cash"));
	}

	/** Job 3a: the QR button on the order page fills the recommend code from an invite code. */
	@Test
	public void recommendCodeScannedOnTheBuyPage() throws Exception {
		login(SEED);
		BuyActivity buy = openBuy("1001");
		buy.findViewById(R.id.aim_qr).performClick();
		// The QR button starts ZxingActivity for a result. The result is handed back with a CODE
		// extra, the way the scanner returns it.
		IntentForResult scan = shadowOf(buy).getNextStartedActivityForResult();
		assertEquals(ZxingActivity.class.getName(), scan.intent.getComponent().getClassName());
		shadowOf(buy).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("CODE", TestSupport.qr("invite/REC123")));
		// A wait whose condition is already true gives queued work a turn before the field is
		// read.
		TestSupport.waitFor(() -> true);
		EditText code = (EditText) buy.findViewById(R.id.investment_number);
		assertEquals("REC123", code.getText().toString());
		// A code scanned on the order page stays editable.
		assertTrue(code.isEnabled());
	}

	/** Job 3b: the home scan of a loan code opens the order page with the recommend code locked. */
	@Test
	public void homeScanOpensBuyWithTheCodeLocked() throws Exception {
		login(SEED);
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.scan).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ZxingActivity.class.getName(), scan.intent.getComponent().getClassName());
		// The home scan uses request code 1005, which the result carries back to its handler.
		assertEquals(1005, scan.requestCode);
		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("CODE", TestSupport.qr("loan/1001/REC777")));
		Intent next = TestSupport.next(home);
		assertEquals(BuyActivity.class.getName(), next.getComponent().getClassName());
		// The intent the home page started is used to build the order page, so it carries the loan
		// and the code.
		BuyActivity buy = loaded(Robolectric.buildActivity(BuyActivity.class, next).setup().get());
		assertEquals("稳盈宝30天", TestSupport.text(buy, R.id.product_name));
		EditText code = (EditText) buy.findViewById(R.id.investment_number);
		assertEquals("REC777", code.getText().toString());
		// A recommend code that came with a loan code is locked.
		assertFalse(code.isEnabled());
	}

	/** Job 4 (W00018): an unassessed user is sent to the assessment; its result lets the buy go on. */
	@Test
	public void riskAssessmentRequiredThenBuyGoesOn() throws Exception {
		String user = newReadyUser("1000");
		BuyActivity buy = openBuy("1002");
		pickProvinceAndCity(buy);
		typePayPwd(buy, PAY_PWD);
		buy.findViewById(R.id.buy_trade_button).performClick();
		// The fresh user has no risk level, so the server refuses the buy and the page offers the
		// assessment.
		TestSupport.waitFor(() -> "购买该产品前请先完成风险评估".equals(TestSupport.dialogMessage()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(buy.getString(R.string.btn_go_assess), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent next = TestSupport.next(buy);
		assertEquals(AssessmentActivity.class.getName(), next.getComponent().getClassName());

		AssessmentActivity assess = Robolectric.buildActivity(AssessmentActivity.class, next).setup().get();
		// Opened from a buy, the assessment page shows the invest_to_assessment text as its
		// result.
		assertEquals(assess.getString(R.string.invest_to_assessment), TestSupport.text(assess, R.id.result));
		assess.findViewById(R.id.again).performClick();
		Intent page = TestSupport.next(assess);
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
		// The browser's WebView is found by walking the decor view. Its loaded URL carries the
		// user's token.
		WebView web = find(browser.getWindow().getDecorView(), WebView.class);
		assertTrue(shadowOf(web).getLastLoadedUrl(),
				shadowOf(web).getLastLoadedUrl().contains("/view/page/assessment.html?token="));
		// The server level is raised before the page's JavaScript callback, so that the later buy
		// is accepted.
		TestSupport.server().setRiskLevel(user, 2);
		((com.zenromex.cskz.busi.view.browser.JsObject) shadowOf(web).getJavascriptInterface("androidjs"))
				.riskAssessmentFinished("稳健型");
		// Once the callback is handled, the button reads assessment_again and the result text
		// shows the outcome.
		TestSupport.waitFor(() -> assess.getString(R.string.assessment_again).equals(TestSupport.text(assess, R.id.again)));
		assertTrue(TestSupport.text(assess, R.id.result).startsWith("您的风险承受能力评估结果"));

		// The same order page still holds the province and pay password entered before, so one
		// click buys.
		buy.findViewById(R.id.buy_trade_button).performClick();
		Intent success = TestSupport.next(buy);
		assertEquals(BuySuccessActivity.class.getName(), success.getComponent().getClassName());
		// This loan's whole 1000 order is invested, leaving 0.00.
		assertEquals("0.00", TestSupport.server().account(user).getString("cash"));
	}

	/** Job 5: the success page shows amount and name in their places; left -> buy history, right -> home. */
	@Test
	public void buySuccessShowsAmountAndNameAndLeadsOn() throws Exception {
		newReadyUser("100");
		BuyActivity buy = openBuy("1001");
		typePayPwd(buy, PAY_PWD);
		buy.findViewById(R.id.buy_trade_button).performClick();
		Intent intent = TestSupport.next(buy);
		// The success intent itself builds the success page, so its extras fill the amount and
		// name.
		BuySuccessActivity success = Robolectric.buildActivity(BuySuccessActivity.class, intent).setup().get();
		assertEquals("100.00元", TestSupport.text(success, R.id.buy_success_amount));
		assertEquals("稳盈宝30天", TestSupport.text(success, R.id.buy_success_details));

		success.findViewById(R.id.buy_success_left_button).performClick();
		assertEquals(BuyHistoryActivity.class.getName(), TestSupport.next(success).getComponent().getClassName());
		assertTrue(success.isFinishing());

		// A second page is built from the same intent because the first one has finished.
		BuySuccessActivity again = Robolectric.buildActivity(BuySuccessActivity.class, intent).setup().get();
		again.findViewById(R.id.buy_success_right_button).performClick();
		Intent home = TestSupport.next(again);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Home opens with FLAG_ACTIVITY_CLEAR_TOP so the pages above an existing home are removed.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** M02005: not enough balance offers a recharge, which opens the charge page. */
	@Test
	public void notEnoughBalanceOffersRecharge() throws Exception {
		// A null cash skips the charge, so this user's balance is zero.
		String user = newReadyUser(null);
		BuyActivity buy = openBuy("1001");
		typePayPwd(buy, PAY_PWD);
		buy.findViewById(R.id.buy_trade_button).performClick();
		TestSupport.waitFor(() -> buy.getString(R.string.stage_buy).equals(TestSupport.dialogMessage()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button carries the recharge label and leads to the charge page.
		assertEquals(buy.getString(R.string.stage_buy_tips), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent charge = TestSupport.next(buy);
		assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
		// The refused buy takes nothing from the balance.
		assertEquals("0.00", TestSupport.server().account(user).getString("cash"));
	}

	/** Stopped before any request: an empty pay password; an unchecked agreement disables the button. */
	@Test
	public void emptyPayPasswordAndUncheckedAgreementStopTheOrder() throws Exception {
		login(SEED);
		BuyActivity buy = openBuy("1001");
		Button buyButton = (Button) buy.findViewById(R.id.buy_trade_button);
		assertTrue(buyButton.isEnabled());
		// With no pay password typed, the click shows p_bank_card_error and leaves the button
		// enabled.
		buyButton.performClick();
		assertEquals(buy.getString(R.string.p_bank_card_error), TestSupport.dialogMessage());
		assertTrue(buyButton.isEnabled());

		((CheckBox) buy.findViewById(R.id.buy_trade_agree)).setChecked(false);
		// The agreement checkbox drives the button's enabled state in both directions.
		assertFalse(buyButton.isEnabled());
		((CheckBox) buy.findViewById(R.id.buy_trade_agree)).setChecked(true);
		assertTrue(buyButton.isEnabled());
	}

	/** The server refuses a wrong pay password and more units than remain; its message is shown. */
	@Test
	public void wrongPayPasswordAndUnitsAboveRemainingShowTheServersMessage() throws Exception {
		login(SEED);
		// The balance before the buys, compared at the end to show that neither refused buy took
		// money.
		String cash = TestSupport.server().account(SEED).getString("cash");
		BuyActivity buy = openBuy("1001");
		typePayPwd(buy, "654321");
		buy.findViewById(R.id.buy_trade_button).performClick();
		TestSupport.waitFor(() -> "支付密码错误".equals(TestSupport.dialogMessage()));
		// After the refusal, the button is enabled again for the next try.
		TestSupport.waitFor(() -> buy.findViewById(R.id.buy_trade_button).isEnabled());

		// One unit more than remain: the remaining amount divided by the 100 per unit, plus one.
		// For example, 5000.00 remaining gives 51.
		int units = money(TestSupport.text(buy, R.id.rate)).divide(new BigDecimal("100")).intValue() + 1;
		EditText quantity = (EditText) buy.findViewById(2131296629);
		// The unit count is typed straight into the stepper's field.
		quantity.setText(String.valueOf(units));
		typePayPwd(buy, PAY_PWD);
		buy.findViewById(R.id.buy_trade_button).performClick();
		TestSupport.waitFor(() -> "购买份数超过剩余可投份数".equals(TestSupport.dialogMessage()));
		assertEquals(cash, TestSupport.server().account(SEED).getString("cash"));
	}

	/** A sold-out loan: detail shows sold out and does not open the order page. */
	@Test
	public void soldOutLoanDoesNotOpenTheOrder() throws Exception {
		login(SEED);
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, detailIntent("1004")).setup().get();
		// A sold-out loan's invest button shows the close_auto_settle text.
		TestSupport.waitFor(() -> detail.getString(R.string.close_auto_settle).equals(TestSupport.text(detail, R.id.invest_submit)));
		detail.findViewById(R.id.invest_submit).performClick();
		TestSupport.waitFor(() -> true);
		assertEquals("本期产品已售罄，敬请关注下期！", TestSupport.dialogMessage());
		// The click shows the sold-out message only and starts no page.
		assertEquals(null, shadowOf(detail).getNextStartedActivity());
	}

	/** A scanned code of a finished loan opens the order page: its sold-out button stays disabled. */
	@Test
	public void finishedLoanOrderButtonIsDisabled() throws Exception {
		login(SEED);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.scan).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("CODE", TestSupport.qr("loan/1004/REC777")));
		// A finished loan scanned from home still opens the order page.
		BuyActivity buy = loaded(Robolectric.buildActivity(BuyActivity.class, TestSupport.next(home)).setup().get());
		Button buyButton = (Button) buy.findViewById(R.id.buy_trade_button);
		assertEquals(buy.getString(R.string.investment_finish), buyButton.getText().toString());
		assertFalse(buyButton.isEnabled());
	}

	/** The two-button alert after a one-button error on the same page shows its cancel button again. */
	@Test
	public void notEnoughBalanceAfterAnErrorStillOffersCancel() throws Exception {
		newReadyUser(null);
		BuyActivity buy = openBuy("1001");
		typePayPwd(buy, "654321");
		buy.findViewById(R.id.buy_trade_button).performClick();
		TestSupport.waitFor(() -> "支付密码错误".equals(TestSupport.dialogMessage()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The one-button error alert hides its negative button.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> buy.findViewById(R.id.buy_trade_button).isEnabled());

		typePayPwd(buy, PAY_PWD);
		buy.findViewById(R.id.buy_trade_button).performClick();
		TestSupport.waitFor(() -> buy.getString(R.string.stage_buy).equals(TestSupport.dialogMessage()));
		// The later two-button alert for too little balance must show its negative button again.
		assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	// ---------------------------------------------------------------- helpers

	private static Intent detailIntent(String loanId) {
		// mProductId is the extra the detail page reads for the loan to show.
		return new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("mProductId", loanId);
	}

	/** Product detail -> invest button -> the order page, loaded. */
	private static BuyActivity openBuy(String loanId) throws Exception {
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, detailIntent(loanId)).setup().get();
		// The private detail field is set once the loan detail has arrived. Waiting for it and for
		// an enabled invest button avoids clicking before the page is ready.
		java.lang.reflect.Field loaded = ProductDetailActivity.class.getDeclaredField("detail");
		loaded.setAccessible(true);
		TestSupport.waitFor(() -> loaded.get(detail) != null && detail.findViewById(R.id.invest_submit).isEnabled());
		detail.findViewById(R.id.invest_submit).performClick();
		Intent intent = TestSupport.next(detail);
		assertEquals(BuyActivity.class.getName(), intent.getComponent().getClassName());
		return loaded(Robolectric.buildActivity(BuyActivity.class, intent).setup().get());
	}

	private static BuyActivity loaded(BuyActivity buy) {
		// buy_trade_view becomes visible once the order page has its data, and every test reads
		// the page only after that.
		TestSupport.waitFor(() -> buy.findViewById(R.id.buy_trade_view).getVisibility() == View.VISIBLE);
		return buy;
	}

	/** The province sheet (first province), then the city sheet (first city). */
	private static void pickProvinceAndCity(BuyActivity buy) {
		// The area button opens the province sheet. Its first item is 北京, and after that pick the
		// city sheet's first item is 北京市.
		buy.findViewById(R.id.button_next).performClick();
		TestSupport.waitFor(() -> sheetShowing("北京"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		TestSupport.waitFor(() -> sheetShowing("北京市"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	private static boolean sheetShowing(String first) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A sheet is the latest dialog that is showing with a list and the expected first item.
		// The first item tells the province sheet from the city sheet.
		return d != null && d.isShowing() && d.getListView() != null && first.equals(String.valueOf(shadowOf(d).getItems()[0]));
	}

	/** Types on the app's safe keyboard: focus shows the popup, keys go through its KeyboardView. */
	private static void typePayPwd(BuyActivity buy, String pwd) throws Exception {
		ViewGroup input = (ViewGroup) buy.findViewById(R.id.card_number);
		((TextView) input.findViewById(R.id.inputEdit)).setText("");
		// Focus opens the keyboard popup. The wait lets it appear before it is looked up as the
		// application's latest popup window.
		input.findViewById(R.id.inputEdit).requestFocus();
		TestSupport.waitFor(() -> true);
		KeyboardView keys = (KeyboardView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.keyboard_contents_softkeyboardView);
		// KeyboardView keeps its action listener behind a non-public getter, reached here by
		// reflection.
		Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		listener.setAccessible(true);
		// Each character is sent as its own key code, so '1' goes through as code 49.
		for (char c : pwd.toCharArray()) {
			((KeyboardView.OnKeyboardActionListener) listener.invoke(keys)).onKey(c, null);
		}
	}

	private static BigDecimal money(String shown) {
		// Strips the thousands commas and the 元 suffix, then fixes two decimals, e.g. 1,000.00元
		// becomes 1000.00. setScale(2) throws if more decimals would need rounding.
		return new BigDecimal(shown.replace(",", "").replace("元", "")).setScale(2);
	}

	/**
	 * Depth-first search that checks the view itself first and returns the first view of the type,
	 * or null if there is none.
	 */
	private static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Logs in through the app's own login request, with the credentials saved as the login page does. */
	private static void login(String user) {
		TestSupport.server();
		LoginInfoUtil.saveCredentials(user, PWD);
		// Account data held by AccountManager is cleared before the login, so an earlier user's
		// account is not kept.
		AccountManager.getInstance().setData(null);
		AccountManager.send("BuyTest", true);
		// Returns only once the session counts as logged in, so the next request runs with this
		// user.
		TestSupport.waitFor(() -> SessionHelper.isLoggedIn());
	}

	/**
	 * A new user made ready through the app's own requests (TestSupport.registerReadyUser), recharged
	 * (cash null: none); then logged in as the app does at start.
	 */
	private static String newReadyUser(String cash) {
		// registerReadyUser returns the new user's mobile, which is then used for charging and
		// login.
		String mobile = TestSupport.registerReadyUser("13970");
		if (cash != null) {
			TestSupport.charge(mobile, cash);
		}
		login(mobile);
		return mobile;
	}

	/** Sends a request on the app's bus (its dispatcher posts it to the server) and returns the reply. */
	private static BaseResponse call(BaseRequest request) throws Exception {
		// The reply type comes from parsing an empty JSON object with the request's own parser.
		// The collector is registered before the post, so the reply cannot arrive unseen.
		Collector<? extends BaseResponse> replies = Collector.of(request.parseResponse("{}").getClass());
		EventBus.getInstance().post(request);
		// Waits up to ten seconds; null means no reply came.
		BaseResponse reply = replies.queue.poll(10, TimeUnit.SECONDS);
		EventBus.getInstance().unregister(replies);
		// The failure message names the request and the server's message, or null when nothing
		// came.
		assertTrue(request.getClass().getSimpleName() + ": " + (reply == null ? null : reply.getMessage()),
				reply != null && reply.isSuccess());
		return reply;
	}

	/** Takes the events of one type the app posts on its bus. */
	public static class Collector<T> {
		private final Class<T> type;
		/**
		 * Events may arrive from other threads, so a blocking queue holds them; call polls it with
		 * a timeout.
		 */
		final LinkedBlockingQueue<T> queue = new LinkedBlockingQueue<T>();

		private Collector(Class<T> type) {
			this.type = type;
		}

		static <T> Collector<T> of(Class<T> type) {
			Collector<T> c = new Collector<T>(type);
			EventBus.getInstance().register(c);
			return c;
		}

		/**
		 * Takes every event posted on the bus and keeps only those of the collector's type.
		 */
		public void onEvent(Object event) {
			if (type.isInstance(event)) {
				queue.add(type.cast(event));
			}
		}

		int size() {
			return queue.size();
		}
	}
}
