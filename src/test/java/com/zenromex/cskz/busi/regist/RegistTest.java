package com.zenromex.cskz.busi.regist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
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
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.busi.login.LoginActivity;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.view.input.InputView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistTest {

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	/** Job 1: login's register link, step 1, step 2 with the server's code, automatic login, success. */
	@Test
	public void registerFromLoginThenLoggedInAndSuccess() throws Exception {
		TestSupport.server();
		String phone = "13900000101";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		byText(login.getWindow().getDecorView(), login.getString(2131427385)).performClick();
		RegistStep1Activity step1 = Robolectric.buildActivity(RegistStep1Activity.class, next(login)).setup().get();
		((EditText) step1.findViewById(R.id.phoneEdit)).setText(phone);
		step1.findViewById(R.id.reg_step1_next).performClick();
		RegistStep2Activity step2 = Robolectric.buildActivity(RegistStep2Activity.class, next(step1)).setup().get();
		assertEquals(phone, ((TextView) step2.findViewById(R.id.regist_step2_tip_text)).getText().toString());
		((EditText) step2.findViewById(R.id.phone_edit)).setText(TestSupport.server().lastSmsCode(phone));
		((InputView) step2.findViewById(R.id.password_input)).setText("abc12345");
		step2.findViewById(R.id.confirm_button).performClick();
		Intent success = next(step2);
		assertEquals(RegSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertTrue(SessionHelper.isLoggedIn());
		assertTrue(step2.isFinishing());
		RegSuccessActivity done = Robolectric.buildActivity(RegSuccessActivity.class, success).setup().get();
		assertTrue(texts(done.getWindow().getDecorView()).contains("恭喜您，注册成功!"));
	}

	/** Job 2: the scanner's "CODE" result goes through RouteParser and the Router into the invite field. */
	@Test
	public void scannedRecommendCodeFillsTheInviteField() throws Exception {
		TestSupport.server();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), RegistStep2Activity.class).putExtra("phoneNum", "13700000000");
		RegistStep2Activity step2 = Robolectric.buildActivity(RegistStep2Activity.class, i).setup().get();
		step2.findViewById(R.id.code_button).performClick();
		Intent scan = shadowOf(step2).getNextStartedActivityForResult().intent;
		assertEquals(ZxingActivity.class.getName(), scan.getComponent().getClassName());
		shadowOf(step2).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODE", qr("invite/R12345")));
		assertEquals("R12345", ((EditText) step2.findViewById(R.id.code_edit)).getText().toString());
		step2.findViewById(R.id.code_button).performClick();
		scan = shadowOf(step2).getNextStartedActivityForResult().intent;
		shadowOf(step2).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("CODE", "not a route"));
		assertEquals(step2.getString(2131427343), ShadowToast.getTextOfLatestToast());
		assertEquals("R12345", ((EditText) step2.findViewById(R.id.code_edit)).getText().toString());
	}

	/** Job 3: a registered user without card, sent by the status check to bind by withholding. */
	@Test
	public void bindCardByWithholdingOpensVerifyAmount() throws Exception {
		String mobile = register();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.side_charge).performClick();
		confirm(home, "去绑卡");
		RegBindCardByDaikouActivity bind = next(home, RegBindCardByDaikouActivity.class);
		TestSupport.waitFor(() -> bind.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
		((EditText) bind.findViewById(R.id.name_edit)).setText("张三");
		((EditText) bind.findViewById(R.id.id_number_edit)).setText("11010119900101123X");
		bind.findViewById(R.id.bank_button).performClick();
		final Dialog banks = ShadowDialog.getLatestDialog();
		pick(banks, "其他");
		pick(banks, "招商银行");
		banks.findViewById(R.id.confirm_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("招商银行", ((TextView) bind.findViewById(R.id.bank_button)).getText().toString());
		String card = "622588000" + mobile.substring(3);
		((EditText) bind.findViewById(R.id.tv_below_edit2)).setText(card + StringUtil.computeCheckDigit(card));
		bind.findViewById(R.id.address_button).performClick();
		final Dialog area = ShadowDialog.getLatestDialog();
		pick(area, "广东");
		pick(area, "深圳市");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("广东深圳市", ((TextView) bind.findViewById(R.id.address_button)).getText().toString());
		((EditText) bind.findViewById(R.id.mobile_number_edit)).setText("深圳");
		bind.findViewById(R.id.submit).performClick();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != area && ShadowDialog.getLatestDialog().isShowing());
		Dialog branches = ShadowDialog.getLatestDialog();
		pick(branches, "招商银行深圳分行");
		branches.findViewById(R.id.confirm_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("招商银行深圳分行", ((EditText) bind.findViewById(R.id.mobile_number_edit)).getText().toString());
		bind.findViewById(R.id.send_code_button).performClick();
		((EditText) bind.findViewById(R.id.sms_code_edit)).setText(sms(mobile, null));
		((CheckBox) bind.findViewById(R.id.agree_check)).setChecked(true);
		bind.findViewById(R.id.next).performClick();
		for (int k = 0; k < 50; k++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
		System.out.println("DEBUG " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		Intent vamount = next(bind);
		assertEquals(RegVAmountActivity.class.getName(), vamount.getComponent().getClassName());
		assertEquals(2, status(mobile));
		assertNotNull(TestSupport.server().verifyAmount(mobile));
	}

	// ---------------------------------------------------------------- helpers

	private static final Random random = new Random();

	/** A new user registered and logged in through the app's requests (status 1, no card). */
	static String register() {
		TestSupport.server();
		final String mobile = "137" + String.format("%08d", random.nextInt(100000000));
		post(new SendVerifyCodeRequest(null, "SEND_BY_REGIST_ACCOUNT", mobile, null));
		post(new RegAccountRequest(mobile, "abc12345", mobile, sms(mobile, null), ""));
		TestSupport.waitFor(() -> status(mobile) == 1);
		post(new LoginRequest(mobile, "abc12345", null));
		TestSupport.waitFor(() -> AccountManager.getInstance().getData() != null);
		return mobile;
	}

	static int status(String mobile) {
		try {
			return TestSupport.server().account(mobile).getIntValue("status");
		} catch (NullPointerException e) {
			return -1;
		}
	}

	static String sms(final String mobile, final String old) {
		TestSupport.waitFor(() -> TestSupport.server().lastSmsCode(mobile) != null
				&& !TestSupport.server().lastSmsCode(mobile).equals(old));
		return TestSupport.server().lastSmsCode(mobile);
	}

	static void post(Object request) {
		EventBus.getInstance().post(request);
	}

	/** Waits for the status check's confirm dialog with this button, and confirms it. */
	static void confirm(Activity a, final String button) {
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& button.equals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Waits for a row with this text in the dialog's visible list, and clicks it. */
	static void pick(final Dialog dialog, final String text) {
		TestSupport.waitFor(() -> row(dialog.getWindow().getDecorView(), text) >= 0);
		View root = dialog.getWindow().getDecorView();
		ListView list = visibleList(root);
		int position = row(root, text);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int row(View root, String text) {
		ListView list = visibleList(root);
		if (list == null || list.getAdapter() == null) {
			return -1;
		}
		list.measure(0, 0);
		list.layout(0, 0, 1000, 10000);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (byText(list.getChildAt(i), text) != null) {
				return i + list.getFirstVisiblePosition();
			}
		}
		return -1;
	}

	private static ListView visibleList(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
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

	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = next(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String qr(String path) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_KEY".getBytes(), "DES"),
				new IvParameterSpec("74652849".getBytes()));
		return Base64.encodeToString(cipher.doFinal(path.getBytes()), Base64.NO_WRAP);
	}

	static Intent next(final Activity a) {
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	static View byText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View v = byText(((ViewGroup) view).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
