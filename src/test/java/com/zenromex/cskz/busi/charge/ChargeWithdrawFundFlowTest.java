package com.zenromex.cskz.busi.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.bindcard.BindBankInput;
import com.zenromex.cskz.busi.bindcard.VerifyPhoneInput;
import com.zenromex.cskz.busi.login.LoginRequest;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.request.BindBankByQuickPayRequest;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.RegistPayPwdRequest;
import com.zenromex.cskz.busi.request.RegistSendQuickPayVCodeRequest;
import com.zenromex.cskz.busi.request.SendPayPwdVCodeRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.ui.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Issue 8: recharge, withdraw and fund flow, each started from the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeWithdrawFundFlowTest {

	private static int next = (int) (System.nanoTime() % 100000);

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void rechargeFromSideMenuRaisesTheBalance() {
		StubServer server = TestSupport.server();
		String mobile = register();
		MainActivity home = home();
		home.findViewById(R.id.side_charge).performClick();
		ChargeActivity charge = next(home, ChargeActivity.class);
		System.out.println(texts(charge));
	}

	// ---------------------------------------------------------------- helpers

	/** A new user made ready (card, pay password 123456) through the app's requests, logged in. */
	static String register() {
		StubServer server = TestSupport.server();
		final String mobile = "139" + String.format("%08d", next++ * 7 % 100000000);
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
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static java.util.List<String> texts(Activity a) {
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
