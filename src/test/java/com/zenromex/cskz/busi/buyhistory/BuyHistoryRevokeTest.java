package com.zenromex.cskz.busi.buyhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.bindcard.BindBankInput;
import com.zenromex.cskz.busi.bindcard.VerifyPhoneInput;
import com.zenromex.cskz.busi.charge.WithholdChargeRequest;
import com.zenromex.cskz.busi.data.CancellListOutputBean;
import com.zenromex.cskz.busi.login.LoginRequest;
import com.zenromex.cskz.busi.request.BindBankByQuickPayRequest;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.RegistPayPwdRequest;
import com.zenromex.cskz.busi.request.RegistSendQuickPayVCodeRequest;
import com.zenromex.cskz.busi.request.SendPayPwdVCodeRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.ui.event.EventBus;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 9: buy history with its tabs, the investment detail, and revoking investments, after buys
 * made through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyHistoryRevokeTest {

	private static int next = (int) (System.nanoTime() % 1000000);

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void buyHistoryFromBuySuccessAndFromTheSideMenu() {
		String mobile = register();
		charge(mobile, "1000");
		MainActivity home = home();
		post(new BuyNavigation(home, "1001", null));
		BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, started(home)).setup().get();
		TestSupport.waitFor(() -> text(buy, R.id.product_name).length() > 0);
		((PlusMinusView) buy.findViewById(R.id.buy_trade_quantity)).setValue(2);
		((CheckBox) buy.findViewById(R.id.buy_trade_agree)).setChecked(true);
		((InputView) buy.findViewById(R.id.card_number)).setText("123456");
		buy.findViewById(R.id.buy_trade_button).performClick();
		BuySuccessActivity success = next(buy, BuySuccessActivity.class);
		success.findViewById(R.id.buy_success_left_button).performClick();
		BuyHistoryActivity history = next(success, BuyHistoryActivity.class);
		TestSupport.waitFor(() -> rows(history).size() == 1);
		assertEquals("200.00", text(history, R.id.textview_tobeCollectedPrincipal));
		List<String> row = rows(history).get(0);
		assertTrue(row.toString(), row.contains("稳盈宝30天") && row.contains("200.00") && row.contains("可撤销"));

		PullListView side = (PullListView) home.findViewById(R.id.mainContentList);
		for (int i = 0; i < side.getCount(); i++) {
			if (side.getItemAtPosition(i) == ItemDefine.BUYRECORD) {
				side.performItemClick(null, i, i);
			}
		}
		BuyHistoryActivity fromSide = next(home, BuyHistoryActivity.class);
		TestSupport.waitFor(() -> rows(fromSide).size() == 1);

		post(new InvestRequest("1001", "123456", 1, 0, ""));
		TestSupport.waitFor(() -> "700.00".equals(cash(mobile)));
		fromSide.onRefresh();
		TestSupport.waitFor(() -> rows(fromSide).size() == 1 && rows(fromSide).get(0).contains("300.00"));
		assertEquals("300.00", text(fromSide, R.id.textview_tobeCollectedPrincipal));
	}

	@Test
	public void eachTabFiltersTheList() {
		String mobile = register();
		charge(mobile, "1000");
		post(new InvestRequest("1001", "123456", 1, 0, ""));
		TestSupport.waitFor(() -> "900.00".equals(cash(mobile)));
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		int[] tabs = { R.id.tab_text_two, R.id.tab_text_four, R.id.tab_text_three, R.id.tab_text_one };
		int[] sizes = { 0, 1, 0, 1 };
		for (int i = 0; i < tabs.length; i++) {
			final int size = sizes[i];
			history.findViewById(tabs[i]).performClick();
			TestSupport.waitFor(() -> rows(history).size() == size);
		}
		// The tab row is a list header: a tap on it opens nothing.
		PullListView list = (PullListView) history.findViewById(R.id.listview);
		list.performItemClick(null, 2, 2);
		assertEquals(null, shadowOf(history).getNextStartedActivity());
	}

	@Test
	public void investmentDetailFromAHistoryRowShowsTheRecordsAndLinksTheProduct() {
		String mobile = register();
		charge(mobile, "1000");
		invest(mobile, "900.00");
		invest(mobile, "800.00");
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		CancellListActivity detail = open(history);
		assertTrue(texts(detail).toString(), texts(detail).contains("稳盈宝30天") && texts(detail).contains("200.00"));
		assertEquals("全部撤销", text(detail, R.id.right_button));
		TestSupport.waitFor(() -> records(detail).size() == 2);
		assertTrue(records(detail).get(0).toString(), records(detail).get(0).contains("100.00") && records(detail).get(0).contains("撤销"));

		byText(detail.getWindow().getDecorView(), "产品详情").performClick();
		Intent product = started(detail);
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("1001", product.getStringExtra("mProductId"));
	}

	@Test
	public void revokeOneAndThenAllOfTheLoanFromTheInvestmentDetail() {
		String mobile = register();
		charge(mobile, "1000");
		invest(mobile, "900.00");
		invest(mobile, "800.00");
		BigDecimal remaining = remaining();
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		CancellListActivity detail = open(history);
		TestSupport.waitFor(() -> records(detail).size() == 2);

		detail.v.getAdapter().getView(2, null, detail.v).findViewById(R.id.cancellButton).performClick();
		assertEquals("确定取消该订单？", texts(detail.I).get(0));
		confirm(detail, "123456");
		TestSupport.waitFor(() -> detail.isFinishing());
		assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
		assertEquals("900.00", cash(mobile));
		assertEquals(remaining.add(new BigDecimal("100")), remaining());

		CancellListActivity again = open(history);
		TestSupport.waitFor(() -> records(again).size() == 2 && recordOf("已撤销", again) != null);
		again.findViewById(R.id.right_button).performClick();
		assertEquals("确定取消全部订单？", texts(again.I).get(0));
		confirm(again, "123456");
		TestSupport.waitFor(() -> again.isFinishing());
		assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("1000.00", cash(mobile));
		assertEquals(remaining.add(new BigDecimal("200")), remaining());

		history.onRefresh();
		TestSupport.waitFor(() -> rows(history).get(0).contains("已撤销"));
	}

	@Test
	public void revokeFromAHistoryRowButton() {
		String mobile = register();
		charge(mobile, "1000");
		invest(mobile, "900.00");
		BigDecimal remaining = remaining();
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		rowButton(history).performClick();
		history.passwordDialog.getInputField().setText("123456");
		history.passwordDialog.getConfirmButton().performClick();
		TestSupport.waitFor(() -> "赎回成功！".equals(message()));
		assertEquals("1000.00", cash(mobile));
		assertEquals(remaining.add(new BigDecimal("100")), remaining());

		history.onRefresh();
		TestSupport.waitFor(() -> rows(history).get(0).contains("已撤销"));
		assertFalse(rowButton(history).isEnabled());
	}

	@Test
	public void aWrongPayPasswordRevokesNothing() {
		String mobile = register();
		charge(mobile, "1000");
		invest(mobile, "900.00");
		BuyHistoryActivity history = history();
		TestSupport.waitFor(() -> rows(history).size() == 1);
		rowButton(history).performClick();
		history.passwordDialog.getInputField().setText("654321");
		history.passwordDialog.getConfirmButton().performClick();
		TestSupport.waitFor(() -> "支付密码错误".equals(message()));

		CancellListActivity detail = open(history);
		TestSupport.waitFor(() -> records(detail).size() == 1);
		detail.findViewById(R.id.right_button).performClick();
		confirm(detail, "654321");
		TestSupport.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(detail.isFinishing());
		assertEquals("900.00", cash(mobile));
		history.onRefresh();
		TestSupport.waitFor(() -> rows(history).get(0).contains("可撤销"));
	}

	// ---------------------------------------------------------------- helpers


	static void invest(String mobile, String cashAfter) {
		post(new InvestRequest("1001", "123456", 1, 0, ""));
		TestSupport.waitFor(() -> cashAfter.equals(cash(mobile)));
	}

	/** Buy history from the side menu of a new home screen. */
	static BuyHistoryActivity history() {
		MainActivity home = home();
		PullListView side = (PullListView) home.findViewById(R.id.mainContentList);
		for (int i = 0; i < side.getCount(); i++) {
			if (side.getItemAtPosition(i) == ItemDefine.BUYRECORD) {
				side.performItemClick(null, i, i);
			}
		}
		return next(home, BuyHistoryActivity.class);
	}

	/** Taps the first investment row (after PullListView's header, the user info and the tabs). */
	static CancellListActivity open(BuyHistoryActivity history) {
		PullListView list = (PullListView) history.findViewById(R.id.listview);
		list.performItemClick(null, 3, 3);
		return next(history, CancellListActivity.class);
	}

	static View rowButton(BuyHistoryActivity history) {
		PullListView list = (PullListView) history.findViewById(R.id.listview);
		return list.getAdapter().getView(3, null, list).findViewById(R.id.button1);
	}

	/** Accepts the confirm dialog, types the pay password and confirms it. */
	static void confirm(CancellListActivity detail, String pwd) {
		detail.I.getConfirmButton().performClick();
		assertTrue(detail.L.isShowing());
		detail.L.getInputField().setText(pwd);
		detail.L.getConfirmButton().performClick();
	}

	static List<List<String>> rows(BuyHistoryActivity history) {
		return rows((PullListView) history.findViewById(R.id.listview), BuyProductIntro.class);
	}

	static List<List<String>> records(CancellListActivity detail) {
		return rows(detail.v, CancellListOutputBean.class);
	}

	static List<String> recordOf(String text, CancellListActivity detail) {
		for (List<String> r : records(detail)) {
			if (r.contains(text)) {
				return r;
			}
		}
		return null;
	}

	static List<List<String>> rows(PullListView list, Class<?> type) {
		shadowOf(Looper.getMainLooper()).idle();
		ListAdapter adapter = list.getAdapter();
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (type.isInstance(adapter.getItem(i))) {
				out.add(texts(adapter.getView(i, null, list)));
			}
		}
		return out;
	}

	static List<String> texts(android.app.Dialog dialog) {
		List<String> all = texts(dialog.getWindow().getDecorView());
		all.remove("取消");
		all.remove("确定");
		return all;
	}

	/** Loan 1001's remaining amount on the server. */
	@SuppressWarnings("unchecked")
	static BigDecimal remaining() {
		Object backend = field(TestSupport.server(), "backend");
		Object loan = ((Map<String, Object>) field(backend, "loans")).get("1001");
		return (BigDecimal) field(loan, "remaining");
	}

	// ---------------------------------------------------------------- shared with the issue-8 test

	static View byText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = byText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A new user made ready (card, pay password 123456) through the app's requests, logged in. */
	static String register() {
		TestSupport.server();
		final String mobile = "13666" + String.format("%06d", next++ % 1000000);
		post(new SendVerifyCodeRequest(null, "SEND_BY_REGIST_ACCOUNT", mobile, null));
		String code = sms(mobile, null);
		post(new RegAccountRequest(mobile, "abc12345", mobile, code, ""));
		TestSupport.waitFor(() -> status(mobile) == 1);
		post(new LoginRequest(mobile, "abc12345", null));
		TestSupport.waitFor(() -> AccountManager.getInstance().getData() != null);
		VerifyPhoneInput v = new VerifyPhoneInput();
		BindBankInput b = new BindBankInput();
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
		TestSupport.waitFor(() -> status(mobile) == 3);
		post(new SendPayPwdVCodeRequest(null));
		code = sms(mobile, code);
		post(new RegistPayPwdRequest(code, "123456"));
		TestSupport.waitFor(() -> status(mobile) == 4);
		return mobile;
	}

	static int status(String mobile) {
		try {
			return TestSupport.server().account(mobile).getIntValue("status");
		} catch (NullPointerException e) {
			return -1;
		}
	}

	static String cash(String mobile) {
		return TestSupport.server().account(mobile).getString("cash");
	}

	/** A recharge through the app's request, as ChargeActivity sends it. */
	static void charge(String mobile, String amount) {
		final String before = cash(mobile);
		post(new WithholdChargeRequest(amount, "123456"));
		TestSupport.waitFor(() -> !before.equals(cash(mobile)));
	}




	static Object field(Object o, String name) {
		try {
			Class<?> c = o.getClass();
			while (true) {
				try {
					java.lang.reflect.Field f = c.getDeclaredField(name);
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

	static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static Intent started(Activity from) {
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	static String sms(String mobile, String old) {
		TestSupport.waitFor(() -> TestSupport.server().lastSmsCode(mobile) != null
				&& !TestSupport.server().lastSmsCode(mobile).equals(old));
		return TestSupport.server().lastSmsCode(mobile);
	}

	static void post(Object request) {
		EventBus.getInstance().post(request);
	}

	static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(final Activity from, Class<T> type) {
		Intent intent = started(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	static java.util.List<String> texts(View view) {
		java.util.List<String> out = new java.util.ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}
}
