/*
 * Walks the settings pages through the app's real screens under Robolectric. Each test registers
 * or logs in a user on the stub server, opens home, then the side menu's settings row and the page
 * behind a row. It fills views, clicks, and follows each started activity with TestSupport.next.
 * SMS codes are read from the server once the send button has disabled, and bottom-sheet choices
 * wait until the sheet's list has loaded. Results are checked on visible text, toasts and dialogs,
 * and, for fields the server's API keeps to itself, on its user object read by reflection. The
 * static helpers are package-visible, so other tests in this package can call them.
 */
package com.zenromex.cskz.busi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.bindcard.QuickBandCardActivity;
import com.zenromex.cskz.busi.bindcard.QuickReBandCardActivity;
import com.zenromex.cskz.busi.bindcard.SetPayPasswordActivity;
import com.zenromex.cskz.busi.login.ChangeMobile2Activity;
import com.zenromex.cskz.busi.login.ChangeMobileActivity;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.ui.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings (issue 10), each job from the side menu's settings row: the rows, the login and pay
 * passwords, the mobile, the bank card (quick bind, re-bind, unbind).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * ID number typed into the quick-bind form.
	 */
	static final String ID_NO = "110101199202023456";

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void settingsRowsFollowTheUsersStatus() {
		TestSupport.server();
		TestSupport.login("13800000001", "abc12345");
		SettingActivity settings = openSettings();
		// A user with a bound card sees the pay-password and unbind rows and the action button.
		assertEquals(Arrays.asList(ItemDefine.ResetPhone, ItemDefine.ResetLoginPwd, ItemDefine.ResetPayPwd,
				ItemDefine.UnBindCard), rows(settings));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_action_button).getVisibility());

		// A newly registered user without a card gets a BindCard row in place of ResetPayPwd and
		// UnBindCard.
		register("13910560001", "abc12345");
		TestSupport.login("13910560001", "abc12345");
		assertEquals(Arrays.asList(ItemDefine.ResetPhone, ItemDefine.ResetLoginPwd, ItemDefine.BindCard),
				rows(openSettings()));
	}

	@Test
	public void loginPasswordIsModifiedBySms() {
		String mobile = "13910560002";
		register(mobile, "abc12345");
		TestSupport.login(mobile, "abc12345");
		VerifyVcForModifyPwdActivity verify = openFromSettings(ItemDefine.ResetLoginPwd, VerifyVcForModifyPwdActivity.class);
		// The code is read from the stub server, not from any screen.
		String code = sendCode(verify, R.id.send_verify_vc, mobile);
		type(verify, R.id.verify_code, code);
		verify.findViewById(R.id.confirm_verify_vc).performClick();
		SetPwdActivity setPwd = TestSupport.next(verify, SetPwdActivity.class);
		((InputView) setPwd.findViewById(R.id.input_pwd)).setText("newPass123");
		setPwd.findViewById(R.id.btn_confirm).performClick();
		SetSuccessActivity done = TestSupport.next(setPwd, SetSuccessActivity.class);
		assertEquals("重置登录密码成功，请牢记!", TestSupport.text(done, R.id.account_success_text));

		TestSupport.login(mobile, "newPass123");
	}

	@Test
	public void payPasswordIsResetWithTheIdNumber() throws Exception {
		String mobile = TestSupport.registerReadyUser("13910");
		VerifyVcForModifyPwdActivity verify = openFromSettings(ItemDefine.ResetPayPwd, VerifyVcForModifyPwdActivity.class);
		String code = sendCode(verify, R.id.send_verify_vc, mobile);
		type(verify, R.id.verify_code, code);
		// Resetting the pay password also needs the ID number the server holds for the user's
		// card, read here through card().
		type(verify, R.id.edit_id_card, card(mobile).getString("idNo"));
		verify.findViewById(R.id.confirm_verify_vc).performClick();
		SetPwdActivity setPwd = TestSupport.next(verify, SetPwdActivity.class);
		((InputView) setPwd.findViewById(R.id.input_pwd)).setText("Pay12345x");
		setPwd.findViewById(R.id.btn_confirm).performClick();
		SetSuccessActivity done = TestSupport.next(setPwd, SetSuccessActivity.class);
		assertEquals("重置支付密码成功，请牢记!", TestSupport.text(done, R.id.account_success_text));
		// The new pay password is checked on the server's stored user, since no request returns
		// it.
		assertEquals("Pay12345x", payPwdOf(mobile));
	}

	@Test
	public void mobileIsChangedInTwoSteps() {
		String mobile = "13910560004", newMobile = "13910560005";
		register(mobile, "abc12345");
		TestSupport.login(mobile, "abc12345");
		ChangeMobileActivity step1 = openFromSettings(ItemDefine.ResetPhone, ChangeMobileActivity.class);
		// Step one shows the current mobile before any code is sent.
		assertEquals(mobile, TestSupport.text(step1, R.id.change_mobile_txt_mobile));
		String code = sendCode(step1, R.id.change_mobile_get_code, mobile);
		type(step1, R.id.change_mobile_input, code);
		step1.findViewById(R.id.change_mobile_commit).performClick();
		ChangeMobile2Activity step2 = TestSupport.next(step1, ChangeMobile2Activity.class);
		// The new mobile is typed before the code is sent, so the code goes to the new number.
		type(step2, R.id.change_mobile_input_1, newMobile);
		code = sendCode(step2, R.id.change_mobile_get_code, newMobile);
		type(step2, R.id.change_mobile_input_2, code);
		step2.findViewById(R.id.change_mobile_commit).performClick();
		SetSuccessActivity done = TestSupport.next(step2, SetSuccessActivity.class);
		assertEquals("手机号修改成功，请牢记!", TestSupport.text(done, R.id.account_success_text));

		TestSupport.login(newMobile, "abc12345");
	}

	@Test
	public void changeMobileRefusesAWrongCodeAndAUsedMobile() {
		String mobile = "13910560006";
		register(mobile, "abc12345");
		TestSupport.login(mobile, "abc12345");
		ChangeMobileActivity step1 = openFromSettings(ItemDefine.ResetPhone, ChangeMobileActivity.class);
		String code = sendCode(step1, R.id.change_mobile_get_code, mobile);
		type(step1, R.id.change_mobile_input, TestSupport.wrongCode(code));
		step1.findViewById(R.id.change_mobile_commit).performClick();
		// A wrong code leaves the user on step one: a toast appears and no activity is started.
		TestSupport.waitFor(() -> "验证码错误或已过期".equals(toast()));
		assertNull(shadowOf(step1).peekNextStartedActivity());

		type(step1, R.id.change_mobile_input, code);
		step1.findViewById(R.id.change_mobile_commit).performClick();
		ChangeMobile2Activity step2 = TestSupport.next(step1, ChangeMobile2Activity.class);
		// A mobile the server already has an account for: sending a code must fail with a dialog.
		type(step2, R.id.change_mobile_input_1, "13800000002");
		step2.findViewById(R.id.change_mobile_get_code).performClick();
		TestSupport.waitFor(() -> texts(ShadowDialog.getLatestDialog()).contains("该手机号已注册"));
		// The send button stays enabled because no countdown started, which is also why sendCode's
		// wait does not end on a refused send.
		assertTrue(step2.findViewById(R.id.change_mobile_get_code).isEnabled());
	}

	@Test
	public void cardIsQuickBoundThenThePayPasswordSet() {
		String mobile = "13910560007";
		register(mobile, "abc12345");
		TestSupport.login(mobile, "abc12345");
		QuickBandCardActivity bind = openFromSettings(ItemDefine.BindCard, QuickBandCardActivity.class);
		type(bind, R.id.realNameEdit, "李四");
		type(bind, R.id.idNoEdit, ID_NO);
		type(bind, R.id.cardNoEdit, "6225880000111122224");
		type(bind, R.id.phoneEdit, mobile);
		// In this form pickBankButton leads to the province and city sheets, and pickAreaButton to
		// the bank sheet.
		bind.findViewById(R.id.pickBankButton).performClick();
		pick("上海");
		pick("上海市");
		bind.findViewById(R.id.pickAreaButton).performClick();
		pick("招商银行");
		// Once a bank is picked, the sub-branch row appears. Its branches are found by keyword
		// search and then picked from a sheet.
		assertEquals(View.VISIBLE, bind.findViewById(R.id.bank_subBank).getVisibility());
		type(bind, R.id.bankKeywordEdit, "上海");
		bind.findViewById(R.id.searchButton).performClick();
		pick("招商银行上海分行");
		String code = sendCode(bind, R.id.sendSmsButton, mobile);
		type(bind, R.id.smsCodeEdit, code);
		bind.findViewById(R.id.submitButton).performClick();
		SetSuccessActivity bound = TestSupport.next(bind, SetSuccessActivity.class);
		assertEquals("您已成功绑卡!", TestSupport.text(bound, R.id.account_success_text));
		// The server stores the id of the picked branch.
		assertEquals("308290003020", card(mobile).getString("accountBankId"));

		// The success page's topup button continues to the pay-password page.
		bound.findViewById(R.id.account_success_topup).performClick();
		SetPayPasswordActivity payPwd = TestSupport.next(bound, SetPayPasswordActivity.class);
		((InputView) payPwd.findViewById(R.id.paypwd_edit)).setText("Pay12345x");
		code = sendCode(payPwd, R.id.countdown_button, mobile);
		type(payPwd, R.id.smscode_edit, code);
		payPwd.findViewById(R.id.btn_register).performClick();
		SetSuccessActivity done = TestSupport.next(payPwd, SetSuccessActivity.class);
		assertEquals("设置支付密码成功，请牢记!", TestSupport.text(done, R.id.account_success_text));
		// After the card is bound and the pay password is set, the server's status field for the
		// account must read 4.
		assertEquals(4, TestSupport.server().account(mobile).getIntValue("status"));
	}

	@Test
	public void cardIsQuickReBound() {
		String mobile = TestSupport.registerReadyUser("13910");
		QuickReBandCardActivity rebind = openFromSettings(ItemDefine.UnBindCard, QuickReBandCardActivity.class);
		// Re-binding pre-fills the ID number from the stored card and keeps the real name from
		// being edited.
		assertEquals(card(mobile).getString("idNo"), TestSupport.text(rebind, R.id.idNoEdit));
		assertFalse(rebind.findViewById(R.id.realNameEdit).isEnabled());
		type(rebind, R.id.cardNoEdit, "6214830000123456789");
		type(rebind, R.id.phoneEdit, mobile);
		rebind.findViewById(R.id.pickBankButton).performClick();
		pick("广东");
		pick("深圳市");
		rebind.findViewById(R.id.pickAreaButton).performClick();
		pick("建设银行");
		String code = sendCode(rebind, R.id.sendSmsButton, mobile);
		type(rebind, R.id.smsCodeEdit, code);
		rebind.findViewById(R.id.submitButton).performClick();
		SetSuccessActivity done = TestSupport.next(rebind, SetSuccessActivity.class);
		assertEquals("您已成功绑卡!", TestSupport.text(done, R.id.account_success_text));
		// The server now holds the new card number and the bank code of the bank picked.
		assertEquals("6214830000123456789", card(mobile).getString("cardNo"));
		assertEquals("CCB", card(mobile).getString("bankCode"));
	}

	@Test
	public void cardIsUnboundAndBindingAgainOffered() {
		String mobile = TestSupport.registerReadyUser("13910");
		SettingActivity settings = openSettings();
		// Unbinding is started by a long click on the UnBindCard row, not a plain click.
		longClick(list(settings, R.id.setting_list), ItemDefine.UnBindCard);
		// A started activity marks the end of the unbind flow. After it, the dialog message, the
		// rows and the server's empty cardNo are checked, and the next page must be quick binding.
		TestSupport.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
		assertEquals("银行卡解绑成功！", TestSupport.dialogMessage());
		assertFalse(rows(settings).contains(ItemDefine.UnBindCard));
		assertEquals("", TestSupport.server().account(mobile).getString("cardNo"));
		TestSupport.next(settings, QuickBandCardActivity.class);
	}

	@Test
	public void unbindIsRefusedWithABalanceLeft() {
		String mobile = TestSupport.registerReadyUser("13910");
		TestSupport.charge(mobile, "100");
		SettingActivity settings = openSettings();
		longClick(list(settings, R.id.setting_list), ItemDefine.UnBindCard);
		// With a balance left the server refuses: a toast, the row stays and the card number stays
		// stored.
		TestSupport.waitFor(() -> "资产余额不为0".equals(toast()));
		assertTrue(rows(settings).contains(ItemDefine.UnBindCard));
		assertFalse(TestSupport.server().account(mobile).getString("cardNo").isEmpty());
	}

	// ------------------------------------------------------------------ helpers

	/** A new user through the app's own requests: SMS code, account. */
	static void register(String mobile, String pwd) {
		// Makes sure the stub server is running before the requests are posted.
		TestSupport.server();
		EventBus.getInstance().post(new SendVerifyCodeRequest("t", "SEND_BY_REGIST_ACCOUNT", mobile, null));
		// The registration needs the code, so it is posted only once the server has sent one.
		TestSupport.waitFor(() -> TestSupport.server().lastSmsCode(mobile) != null);
		EventBus.getInstance().post(
				new RegAccountRequest("n", pwd, mobile, TestSupport.server().lastSmsCode(mobile), ""));
		// account(mobile) may throw while the user does not exist yet, so an exception counts as
		// not registered yet.
		TestSupport.waitFor(() -> {
			try {
				return TestSupport.server().account(mobile) != null;
			} catch (RuntimeException e) {
				return false;
			}
		});
	}

	/** Home, side menu, the settings row. */
	static SettingActivity openSettings() {
		// setup() creates, starts and resumes home. The side-menu list holding the SETTING item is
		// then found in the decor view and clicked.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.click(TestSupport.listWith(home.getWindow().getDecorView(), ItemDefine.SETTING), ItemDefine.SETTING);
		return TestSupport.next(home, SettingActivity.class);
	}

	/** Home, side menu, settings, then the page of the settings row. */
	static <T extends Activity> T openFromSettings(ItemDefine row, Class<T> page) {
		SettingActivity settings = openSettings();
		TestSupport.click(list(settings, R.id.setting_list), row);
		return TestSupport.next(settings, page);
	}

	/** Clicks the send button, waits for the countdown that follows a sent code, reads the code. */
	static String sendCode(Activity activity, int button, String mobile) {
		View send = activity.findViewById(button);
		send.performClick();
		// A disabled button means the countdown started, which only follows a code the server
		// accepted. Only then is the code read.
		TestSupport.waitFor(() -> !send.isEnabled());
		return TestSupport.server().lastSmsCode(mobile);
	}

	/** Picks a row of the bottom sheet that is showing (after its request is answered). */
	static void pick(String label) {
		// Waits until the newest alert dialog is showing and lists the label, since its items
		// arrive with a server answer.
		TestSupport.waitFor(() -> indexOf(label) >= 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(indexOf(label));
		// Idles the main looper so the click's handlers run before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int indexOf(String label) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// -1 when there is no dialog, when it is not showing, or when it has no items.
		CharSequence[] items = d == null || !d.isShowing() ? null : shadowOf(d).getItems();
		return items == null ? -1 : Arrays.asList(items).indexOf(label);
	}

	static AdapterView<?> list(Activity activity, int id) {
		return (AdapterView<?>) activity.findViewById(id);
	}

	static void longClick(AdapterView<?> list, Object item) {
		int i = TestSupport.positionOf(list, item);
		assertTrue("no row " + item, i >= 0);
		// Calls the listener directly with a null view, and the position doubles as the id.
		list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<Object> rows(Activity activity) {
		AdapterView<?> list = list(activity, R.id.setting_list);
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++) {
			// Keeps only ItemDefine entries, so any other kind of list item is left out of the
			// comparison.
			if (list.getItemAtPosition(i) instanceof ItemDefine) {
				out.add(list.getItemAtPosition(i));
			}
		}
		return out;
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static List<String> texts(Dialog dialog) {
		List<String> out = new ArrayList<String>();
		// Empty when no dialog is showing. Otherwise the text of every TextView is collected
		// depth-first from the dialog's decor view.
		if (dialog != null && dialog.isShowing()) {
			collect(dialog.getWindow().getDecorView(), out);
		}
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static com.alibaba.fastjson.JSONObject card(String mobile) throws RuntimeException {
		return (com.alibaba.fastjson.JSONObject) backendUser(mobile, "card");
	}

	static String payPwdOf(String mobile) {
		return (String) backendUser(mobile, "payPwd");
	}

	/** A field of the stub server's user, which its API does not hand out. */
	private static Object backendUser(String mobile, String field) {
		try {
			// Reads the server's private backend field, calls its findUser(String), then reads the
			// named field of the user found. A missing name, or no such user (the null user makes
			// getClass() throw), ends as IllegalStateException.
			Field f = stubserver.StubServer.class.getDeclaredField("backend");
			f.setAccessible(true);
			Object backend = f.get(TestSupport.server());
			Method find = backend.getClass().getDeclaredMethod("findUser", String.class);
			find.setAccessible(true);
			Object user = find.invoke(backend, mobile);
			Field value = user.getClass().getDeclaredField(field);
			value.setAccessible(true);
			return value.get(user);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
