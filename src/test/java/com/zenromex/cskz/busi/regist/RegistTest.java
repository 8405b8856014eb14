/*
 * Walks the registration and account-setup screens under Robolectric: registering from the login
 * page, scanning an invite code, binding a card by withholding, verifying the drawn amount,
 * setting the pay password and the success page, plus the refusal of bad input. Later steps need
 * earlier state, so helpers build it through posted requests instead of screens: register() makes
 * a logged-in user at status 1, bindByWithholding() takes that user to status 2, and home(status)
 * waits until the home screen's account refresh reports the expected status. Screens are built
 * from the intents each step starts, and list dialogs are driven through pick(), row() and
 * visibleList(). Phone numbers are drawn from one shared Random.
 */
package com.zenromex.cskz.busi.regist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.ZxingActivity;
import com.zenromex.cskz.busi.login.LoginRequest;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.bindcard.QuickBandCardActivity;
import com.zenromex.cskz.busi.charge.ChargeActivity;
import com.zenromex.cskz.busi.request.BindBankRequest;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.SendVCodeRequest;
import com.zenromex.cskz.busi.request.VerifyAmountRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;
import com.zenromex.cskz.busi.login.LoginActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.view.input.InputView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistTest {

	/**
	 * JUnit runs this after every test, failed ones included, so TestSupport.reset() is never
	 * skipped.
	 */
	@After
	public void tearDown() {
		TestSupport.reset();
	}

	/** Job 1: login's register link, step 1, step 2 with the server's code, automatic login, success. */
	@Test
	public void registerFromLoginThenLoggedInAndSuccess() throws Exception {
		TestSupport.server();
		// "137" plus eight zero-padded digits is always eleven digits; a draw of 4521 gives
		// "13700004521".
		String phone = "137" + String.format("%08d", random.nextInt(100000000));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The register link is found by the text of a string resource, looked up by its id.
		TestSupport.byText(login.getWindow().getDecorView(), login.getString(2131427385)).performClick();
		RegistStep1Activity step1 = Robolectric.buildActivity(RegistStep1Activity.class, TestSupport.next(login)).setup().get();
		((EditText) step1.findViewById(R.id.phoneEdit)).setText(phone);
		step1.findViewById(R.id.reg_step1_next).performClick();
		RegistStep2Activity step2 = Robolectric.buildActivity(RegistStep2Activity.class, TestSupport.next(step1)).setup().get();
		// Step 2 is built from the intent step 1 started, and its tip shows the phone typed on
		// step 1.
		assertEquals(phone, ((TextView) step2.findViewById(R.id.regist_step2_tip_text)).getText().toString());
		((EditText) step2.findViewById(R.id.phone_edit)).setText(TestSupport.server().lastSmsCode(phone));
		((InputView) step2.findViewById(R.id.password_input)).setText("abc12345");
		((EditText) step2.findViewById(R.id.code_edit)).setText("R12345");
		// Confirming registers and logs in before the success page starts, which is why the
		// session is already logged in and step 2 is finishing when the intent is read.
		step2.findViewById(R.id.confirm_button).performClick();
		Intent success = TestSupport.next(step2);
		assertEquals(RegSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertTrue(SessionHelper.isLoggedIn());
		assertTrue(step2.isFinishing());
		RegSuccessActivity done = Robolectric.buildActivity(RegSuccessActivity.class, success).setup().get();
		assertTrue(TestSupport.texts(done.getWindow().getDecorView()).contains("恭喜您，注册成功!"));
	}

	/** Job 2: the scanner's "CODE" result goes through RouteParser and the Router into the invite field. */
	@Test
	public void scannedRecommendCodeFillsTheInviteField() throws Exception {
		TestSupport.server();
		// Step 2 is built directly, with only the phoneNum extra it reads.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RegistStep2Activity.class).putExtra("phoneNum", "13700000000");
		RegistStep2Activity step2 = Robolectric.buildActivity(RegistStep2Activity.class, i).setup().get();
		step2.findViewById(R.id.code_button).performClick();
		// The scanner is started for a result; receiveResult delivers the scanned text as if the
		// scanner had returned it.
		Intent scan = shadowOf(step2).getNextStartedActivityForResult().intent;
		assertEquals(ZxingActivity.class.getName(), scan.getComponent().getClassName());
		// TestSupport.qr wraps the invite route; a valid route ends with its code in code_edit.
		shadowOf(step2).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODE", TestSupport.qr("invite/R12345")));
		assertEquals("R12345", ((EditText) step2.findViewById(R.id.code_edit)).getText().toString());
		step2.findViewById(R.id.code_button).performClick();
		scan = shadowOf(step2).getNextStartedActivityForResult().intent;
		// A text that is not a route brings a toast from a string resource and leaves the earlier
		// code in place.
		shadowOf(step2).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODE", "not a route"));
		assertEquals(step2.getString(2131427343), ShadowToast.getTextOfLatestToast());
		assertEquals("R12345", ((EditText) step2.findViewById(R.id.code_edit)).getText().toString());
	}

	/** Job 3: a registered user without card, sent by the status check to bind by withholding. */
	@Test
	public void bindCardByWithholdingOpensVerifyAmount() throws Exception {
		String mobile = register();
		// A bind screen opened and closed before, its bank and area lists shown, hears none of the answers below.
		ActivityController<RegBindCardByDaikouActivity> closed = Robolectric.buildActivity(RegBindCardByDaikouActivity.class).setup();
		// The closed screen's loadingDialog field is read as the BindCardView whose bank, area and
		// branch dialogs are checked once the new screen has done its work.
		final BindCardView oldForm = (BindCardView) closed.get().loadingDialog;
		closed.get().findViewById(R.id.bank_button).performClick();
		closed.get().findViewById(R.id.address_button).performClick();
		// Both lists load asynchronously; the adapters are kept to compare by identity later.
		TestSupport.waitFor(() -> oldForm.bankDialog.adapter != null && oldForm.areaDialog.selectAdapter != null);
		Object oldBanks = oldForm.bankDialog.adapter, oldProvinces = oldForm.areaDialog.selectAdapter;
		oldForm.bankDialog.dismiss();
		oldForm.areaDialog.dismiss();
		// Destroyed before the new screen opens; if any later answer reached this form, it would
		// replace these adapters or show its branch dialog.
		closed.pause().stop().destroy();
		// The user from register() has no card, so home reports NeedToBindCard, and side_charge
		// opens the status check's dialog.
		MainActivity home = home(UserStatusUtil.Status.NeedToBindCard);
		home.findViewById(R.id.side_charge).performClick();
		confirm(home, "去绑卡");
		RegBindCardByDaikouActivity bind = TestSupport.next(home, RegBindCardByDaikouActivity.class);
		TestSupport.waitFor(() -> bind.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
		((EditText) bind.findViewById(R.id.name_edit)).setText("张三");
		((EditText) bind.findViewById(R.id.id_number_edit)).setText("11010119900101123X");
		bind.findViewById(R.id.bank_button).performClick();
		final Dialog banks = ShadowDialog.getLatestDialog();
		// The bank dialog has two levels: "其他" opens the wider list, from which the bank is then
		// picked.
		pick(banks, "其他");
		pick(banks, "招商银行");
		banks.findViewById(R.id.confirm_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("招商银行", ((TextView) bind.findViewById(R.id.bank_button)).getText().toString());
		// Worked: mobile 13700004521 gives "622588000" + "00004521" = 17 digits, and the computed
		// check digit makes 18.
		String card = "622588000" + mobile.substring(3);
		((EditText) bind.findViewById(R.id.tv_below_edit2)).setText(card + StringUtil.computeCheckDigit(card));
		bind.findViewById(R.id.address_button).performClick();
		final Dialog area = ShadowDialog.getLatestDialog();
		// Province and then city are picked in the same dialog, and the address button shows both
		// joined.
		pick(area, "广东");
		pick(area, "深圳市");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("广东深圳市", ((TextView) bind.findViewById(R.id.address_button)).getText().toString());
		((EditText) bind.findViewById(R.id.mobile_number_edit)).setText("深圳");
		bind.findViewById(R.id.submit).performClick();
		// The loading dialog shows first; the branch list is the dialog that holds the branch.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != area && ShadowDialog.getLatestDialog().isShowing()
				&& row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "招商银行深圳分行") >= 0);
		Dialog branches = ShadowDialog.getLatestDialog();
		pick(branches, "招商银行深圳分行");
		branches.findViewById(R.id.confirm_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("招商银行深圳分行", ((EditText) bind.findViewById(R.id.mobile_number_edit)).getText().toString());
		// The destroyed screen's form stayed untouched: its branch dialog never showed and its
		// bank and province adapters are the same objects.
		assertFalse(oldForm.branchDialog.isShowing());
		assertSame(oldBanks, oldForm.bankDialog.adapter);
		assertSame(oldProvinces, oldForm.areaDialog.selectAdapter);
		// Read before the click, so it is the code of any earlier send and not the one this click
		// triggers.
		String old = TestSupport.server().lastSmsCode(mobile);
		bind.findViewById(R.id.send_code_button).performClick();
		((EditText) bind.findViewById(R.id.sms_code_edit)).setText(TestSupport.sms(mobile, old));
		((CheckBox) bind.findViewById(R.id.agree_check)).setChecked(true);
		bind.findViewById(R.id.next).performClick();
		Intent vamount = TestSupport.next(bind);
		assertEquals(RegVAmountActivity.class.getName(), vamount.getComponent().getClassName());
		// Binding by withholding leaves the user at status 2 with an amount drawn on the server.
		assertEquals(2, TestSupport.status(mobile));
		assertNotNull(TestSupport.server().verifyAmount(mobile));
	}

	/** Job 4: a user with a withholding card, sent by the status check to verify the amount; a wrong code, then the corrected one reaches success (3). */
	@Test
	public void verifyAmountSetsPayPasswordAndShowsSuccess() throws Exception {
		// The user is taken to status 2 through requests, so home reports NeedToVerifyBindedCard.
		String mobile = bindByWithholding(register());
		MainActivity home = home(UserStatusUtil.Status.NeedToVerifyBindedCard);
		home.findViewById(R.id.side_charge).performClick();
		confirm(home, "去验证");
		final RegVAmountActivity verify = TestSupport.next(home, RegVAmountActivity.class);
		// The title shows the bound bank and the code field appears only after the screen has
		// loaded.
		TestSupport.waitFor(() -> ((TextView) verify.findViewById(R.id.title_text)).getText().toString().contains("招商银行"));
		TestSupport.waitFor(() -> verify.findViewById(R.id.vcode_container).getVisibility() == View.VISIBLE);
		String old = TestSupport.server().lastSmsCode(mobile);
		verify.findViewById(R.id.action_button).performClick();
		String code = TestSupport.sms(mobile, old);
		((EditText) verify.findViewById(R.id.vcode_edit)).setText(TestSupport.wrongCode(code));
		((EditText) verify.findViewById(R.id.payPassword)).setText(TestSupport.server().verifyAmount(mobile));
		((InputView) verify.findViewById(R.id.vamount_input)).setText("pay12345");
		verify.findViewById(R.id.nextButton).performClick();
		// The server refuses the wrong code with a dialog, and the same form is then resent with
		// the right code.
		TestSupport.waitFor(() -> "验证码错误或已过期".equals(TestSupport.dialogMessage()));
		((EditText) verify.findViewById(R.id.vcode_edit)).setText(code);
		verify.findViewById(R.id.nextButton).performClick();
		Intent success = TestSupport.next(verify);
		assertEquals(RegSuccessActivity.class.getName(), success.getComponent().getClassName());
		// Success is opened with action 3 and the user reaches status 4.
		assertEquals(3, success.getIntExtra("action", 0));
		assertEquals(4, TestSupport.status(mobile));
	}

	/** Job 5: a user whose card is verified sets the pay password; success (3) opens recharge. */
	@Test
	public void regPayPwdShowsSuccessWhoseButtonOpensRecharge() throws Exception {
		String mobile = bindByWithholding(register());
		// The right amount is posted directly, so the user passes verification and reaches status
		// 3 without the screen.
		TestSupport.post(new VerifyAmountRequest(TestSupport.server().verifyAmount(mobile)));
		TestSupport.waitFor(() -> TestSupport.status(mobile) == 3);
		MainActivity home = home(UserStatusUtil.Status.NeedToSetPayPwd);
		home.findViewById(R.id.side_charge).performClick();
		confirm(home, "去设置");
		final RegPayPwdActivity pay = TestSupport.next(home, RegPayPwdActivity.class);
		TestSupport.waitFor(() -> pay.findViewById(R.id.vcode_container).getVisibility() == View.VISIBLE);
		String old = TestSupport.server().lastSmsCode(mobile);
		pay.findViewById(R.id.action_button).performClick();
		((EditText) pay.findViewById(R.id.vcode_edit)).setText(TestSupport.sms(mobile, old));
		((InputView) pay.findViewById(R.id.inputView)).setText("pay12345");
		pay.findViewById(R.id.nextButton).performClick();
		RegSuccessActivity done = TestSupport.next(pay, RegSuccessActivity.class);
		assertEquals(4, TestSupport.status(mobile));
		assertTrue(TestSupport.texts(done.getWindow().getDecorView()).contains("设置支付密码密码成功，请牢记"));
		// For this success page the primary button opens recharge.
		done.findViewById(R.id.rr_primary_button).performClick();
		TestSupport.next(done, ChargeActivity.class);
	}

	/** Job 6: the success page after registration: bind card opens the quick bind, look around goes home. */
	@Test
	public void regSuccessButtonsOpenQuickBindAndHome() throws Exception {
		register();
		// Action 1 is the success page after registration.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RegSuccessActivity.class).putExtra("action", 1);
		RegSuccessActivity done = Robolectric.buildActivity(RegSuccessActivity.class, i).setup().get();
		done.findViewById(R.id.rr_primary_button).performClick();
		assertEquals(QuickBandCardActivity.class.getName(), TestSupport.next(done).getComponent().getClassName());
		assertTrue(done.isFinishing());
		// The first page finished itself, so a fresh one is built from the same intent for the
		// second button.
		done = Robolectric.buildActivity(RegSuccessActivity.class, i).setup().get();
		done.findViewById(R.id.rr_secondary_button).performClick();
		assertEquals(MainActivity.class.getName(), TestSupport.next(done).getComponent().getClassName());
		assertTrue(done.isFinishing());
	}

	/** A phone number of the wrong form is stopped on step 1 before any request is posted. */
	@Test
	public void phoneOfWrongFormStoppedBeforeAnyRequest() throws Exception {
		TestSupport.server();
		final List<Object> sent = new ArrayList<Object>();
		// The recorder collects every SendVerifyCodeRequest sent on the event bus; an empty list
		// shows none was sent.
		EventSubscriber recorder = new EventSubscriber() {
			public void onEvent(SendVerifyCodeRequest request) {
				sent.add(request);
			}
		};
		EventBus.getInstance().register(recorder);
		RegistStep1Activity step1 = Robolectric.buildActivity(RegistStep1Activity.class).setup().get();
		((EditText) step1.findViewById(R.id.phoneEdit)).setText("1380000000");
		// The number has ten digits, one short, so step 1 must stop it.
		step1.findViewById(R.id.reg_step1_next).performClick();
		// Idling runs the work the click posted, so the dialog exists before its message is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请输入正确的手机号", TestSupport.dialogMessage());
		assertTrue(sent.isEmpty());
		assertNull(shadowOf(step1).getNextStartedActivity());
	}

	/** Step 2 refuses a wrong code and an expired one: no account is made. */
	@Test
	public void wrongOrExpiredSmsCodeRefused() throws Exception {
		TestSupport.server();
		final String mobile = "137" + String.format("%08d", random.nextInt(100000000));
		// The code is requested through a request, not through step 1.
		TestSupport.post(new SendVerifyCodeRequest(null, "SEND_BY_REGIST_ACCOUNT", mobile, null));
		String code = TestSupport.sms(mobile, null);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RegistStep2Activity.class).putExtra("phoneNum", mobile);
		RegistStep2Activity step2 = Robolectric.buildActivity(RegistStep2Activity.class, i).setup().get();
		((InputView) step2.findViewById(R.id.password_input)).setText("abc12345");
		((EditText) step2.findViewById(R.id.phone_edit)).setText(TestSupport.wrongCode(code));
		// A wrong code is refused with a dialog, which is dismissed before the second try.
		step2.findViewById(R.id.confirm_button).performClick();
		TestSupport.waitFor(() -> "验证码错误或已过期".equals(TestSupport.dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		// Reflection reaches the server's stored code, keyed "SEND_BY_REGIST_ACCOUNT:" plus the
		// mobile.
		Object backend = TestSupport.field(TestSupport.server(), "backend");
		Object entry = ((Map<?, ?>) TestSupport.field(backend, "codes")).get("SEND_BY_REGIST_ACCOUNT:" + mobile);
		Field sentAt = entry.getClass().getDeclaredField("sent");
		sentAt.setAccessible(true);
		// The send time moves back 11 * 60000 = 660000 ms, eleven minutes, so the right code is
		// now expired.
		sentAt.setLong(entry, sentAt.getLong(entry) - 11 * 60000L);
		((EditText) step2.findViewById(R.id.phone_edit)).setText(code);
		step2.findViewById(R.id.confirm_button).performClick();
		TestSupport.waitFor(() -> "验证码错误或已过期".equals(TestSupport.dialogMessage()));
		// -1 means the server holds no account for this mobile.
		assertEquals(-1, TestSupport.status(mobile));
		assertNull(shadowOf(step2).getNextStartedActivity());
	}

	/** A wrong amount is refused by the server; the card stays unverified and no pay password is set. */
	@Test
	public void wrongVerifyAmountRefused() throws Exception {
		String mobile = bindByWithholding(register());
		final RegVAmountActivity verify = Robolectric.buildActivity(RegVAmountActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RegVAmountActivity.class)).setup().get();
		// The right amount plus 0.01, e.g. "1.23" gives "1.24"; toPlainString keeps plain decimal
		// notation.
		String wrong = new BigDecimal(TestSupport.server().verifyAmount(mobile)).add(new BigDecimal("0.01")).toPlainString();
		((EditText) verify.findViewById(R.id.payPassword)).setText(wrong);
		((InputView) verify.findViewById(R.id.vamount_input)).setText("pay12345");
		verify.findViewById(R.id.nextButton).performClick();
		TestSupport.waitFor(() -> "验证金额不正确".equals(TestSupport.dialogMessage()));
		// The card stays at status 2, and no screen opens.
		assertEquals(2, TestSupport.status(mobile));
		assertNull(shadowOf(verify).getNextStartedActivity());
	}

	/** The strength meter of step 2 (one, two, three classes, its label at the size of its dimension) and the refusal of a one-class password. */
	@Test
	@Config(qualifiers = "xhdpi")
	public void passwordStrengthLevels() throws Exception {
		TestSupport.server();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RegistStep2Activity.class).putExtra("phoneNum", "13700000001");
		RegistStep2Activity step2 = Robolectric.buildActivity(RegistStep2Activity.class, i).setup().get();
		InputView password = (InputView) step2.findViewById(R.id.password_input);
		ViewGroup meter = (ViewGroup) step2.findViewById(R.id.pwd_level_view);
		// Four characters are too short to rate, so the meter stays hidden.
		password.setText("abc1");
		assertEquals(View.GONE, meter.getVisibility());
		// Letters only, letters and digits, and mixed case with digits rate one, two and three
		// classes, at indexes 0 to 2.
		String[] byLevel = { "abcdefgh", "abcd1234", "abCD1234" };
		for (int level = 0; level < byLevel.length; level++) {
			password.setText(byLevel[level]);
			assertEquals(View.VISIBLE, meter.getVisibility());
			// Exactly one of the three rows shows, the one matching the level.
			for (int row = 0; row < 3; row++) {
				assertEquals(row == level ? View.VISIBLE : View.GONE, meter.getChildAt(row).getVisibility());
			}
			// The level label is the seventh child of the visible row.
			assertEquals(step2.getResources().getDimension(R.dimen.pwd_level_text_size),
					((TextView) ((ViewGroup) meter.getChildAt(level)).getChildAt(6)).getTextSize(), 0.01f);
		}
		// A one-class password is refused at confirm even with a code filled in.
		password.setText("abcdefgh");
		((EditText) step2.findViewById(R.id.phone_edit)).setText("123456");
		step2.findViewById(R.id.confirm_button).performClick();
		assertEquals("密码强度不够，请重新设置", TestSupport.dialogMessage());
	}

	// ---------------------------------------------------------------- helpers

	/** Binds a withholding card through the app's requests (status 2, an amount drawn). */
	static String bindByWithholding(String mobile) {
		// Read before the send, so the new code can be told apart from this earlier one.
		String old = TestSupport.server().lastSmsCode(mobile);
		// The code is requested first, and the bind request carries it as its phone check.
		TestSupport.post(new SendVCodeRequest(2));
		BindBankRequest bind = new BindBankRequest();
		bind.setRealName("张三");
		bind.setIdNo("11010119900101123X");
		bind.setBankCode("CMB");
		// "6225880000" plus the last eight digits of the mobile gives 18 digits.
		bind.setCardNo("6225880000" + mobile.substring(3));
		bind.setProvinceCode("440000");
		bind.setBankProvince("广东");
		bind.setCityCode("440300");
		bind.setBankCity("深圳市");
		bind.setAccountBankId("308584000013");
		bind.setIsArea("0");
		bind.setPhoneVerify(TestSupport.sms(mobile, old));
		TestSupport.post(bind);
		// The bind is done once the server reports status 2.
		TestSupport.waitFor(() -> TestSupport.status(mobile) == 2);
		return mobile;
	}

	/**
	 * Shared by all tests; numbers are drawn at random so separate registrations most likely use
	 * different phones.
	 */
	private static final Random random = new Random();

	/** A new user registered and logged in through the app's requests (status 1, no card). */
	static String register() {
		TestSupport.server();
		// Registration sends the code, registers with it, waits for status 1, and then logs in;
		// the account data marks the login as done.
		final String mobile = "137" + String.format("%08d", random.nextInt(100000000));
		TestSupport.post(new SendVerifyCodeRequest(null, "SEND_BY_REGIST_ACCOUNT", mobile, null));
		TestSupport.post(new RegAccountRequest(mobile, "abc12345", mobile, TestSupport.sms(mobile, null), ""));
		TestSupport.waitFor(() -> TestSupport.status(mobile) == 1);
		TestSupport.post(new LoginRequest(mobile, "abc12345", null));
		TestSupport.waitFor(() -> AccountManager.getInstance().getData() != null);
		return mobile;
	}

	/** Home, once its refresh of the account has brought the user's status. */
	static MainActivity home(final UserStatusUtil.Status status) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Home's account refresh is asynchronous; the wait ends only when it reports this exact
		// status.
		TestSupport.waitFor(() -> UserStatusUtil.getInstance().getStatus() == status);
		return home;
	}

	/** Waits for the status check's confirm dialog with this button, and confirms it. */
	static void confirm(Activity a, final String button) {
		// The latest dialog may be an earlier one, so the wait also matches the positive button's
		// text.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& button.equals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Waits for a row with this text in the dialog's visible list, and clicks it. */
	static void pick(final Dialog dialog, final String text) {
		// The list in a dialog may load late, so the row is awaited before it is clicked.
		TestSupport.waitFor(() -> row(dialog.getWindow().getDecorView(), text) >= 0);
		View root = dialog.getWindow().getDecorView();
		ListView list = visibleList(root);
		int position = row(root, text);
		// position is an adapter position; subtracting the first visible position gives the child
		// to click.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		// Idling runs the work the click posted, such as a second-level list or a closed dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int row(View root, String text) {
		ListView list = visibleList(root);
		if (list == null || list.getAdapter() == null) {
			return -1;
		}
		// measure(0, 0) is UNSPECIFIED with size 0; laying out at 1000 x 10000 makes the list
		// create its row views, and only rows within that height are searched.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 10000);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (TestSupport.byText(list.getChildAt(i), text) != null) {
				// The child index plus the first visible position gives the adapter position.
				return i + list.getFirstVisiblePosition();
			}
		}
		return -1;
	}

	private static ListView visibleList(View view) {
		// A hidden or gone view is skipped with its whole subtree, so lists on an inactive level
		// are never found.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Depth-first: the first visible ListView found is returned.
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView v = visibleList(((ViewGroup) view).getChildAt(i));
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}
}
