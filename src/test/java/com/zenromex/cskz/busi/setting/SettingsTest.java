package com.zenromex.cskz.busi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.login.LoginRequest;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.request.RegAccountRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.view.item.ItemDefine;
import com.zenromex.cskz.ui.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (issue 10): the list, login and pay passwords, the mobile. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void settingsRowsFollowTheUsersStatus() {
		TestSupport.server();
		login("13800000001", "abc12345");
		SettingActivity settings = openSettings();
		assertEquals(Arrays.asList(ItemDefine.ResetPhone, ItemDefine.ResetLoginPwd, ItemDefine.ResetPayPwd,
				ItemDefine.UnBindCard), rows(settings));
		assertEquals(View.VISIBLE, settings.findViewById(com.zenromex.cskz.R.id.setting_action_button).getVisibility());
		settings.finish();

		register("13910560001", "abc12345");
		login("13910560001", "abc12345");
		assertEquals(Arrays.asList(ItemDefine.ResetPhone, ItemDefine.ResetLoginPwd, ItemDefine.BindCard),
				rows(openSettings()));
	}

	// ------------------------------------------------------------------ helpers

	static void register(String mobile, String pwd) {
		EventBus.getInstance().post(new SendVerifyCodeRequest("t", "SEND_BY_REGIST_ACCOUNT", mobile, null));
		TestSupport.waitFor(() -> TestSupport.server().lastSmsCode(mobile) != null);
		EventBus.getInstance().post(
				new RegAccountRequest("n", pwd, mobile, TestSupport.server().lastSmsCode(mobile), ""));
		TestSupport.waitFor(() -> {
			try {
				return TestSupport.server().account(mobile) != null;
			} catch (RuntimeException e) {
				return false;
			}
		});
	}

	static void login(String user, String pwd) {
		SessionHelper.clearSession();
		EventBus.getInstance().post(new LoginRequest(user, pwd, null));
		TestSupport.waitFor(() -> SessionHelper.isLoggedIn()
				&& user.equals(AccountManager.getInstance().getData().getMobile()));
	}

	/** Home, side menu, the settings row. */
	static SettingActivity openSettings() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		AdapterView<?> menu = listWith(home.getWindow().getDecorView(), ItemDefine.SETTING);
		click(menu, ItemDefine.SETTING);
		return start(home, SettingActivity.class);
	}

	static <T extends Activity> T start(Activity from, Class<T> type) {
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	static AdapterView<?> listWith(View view, Object item) {
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getCount(); i++) {
				if (list.getItemAtPosition(i) == item) {
					return list;
				}
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdapterView<?> found = listWith(((ViewGroup) view).getChildAt(i), item);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void click(AdapterView<?> list, Object item) {
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) == item) {
				list.performItemClick(null, i, i);
				shadowOf(android.os.Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no row " + item);
	}

	static List<Object> rows(Activity activity) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(com.zenromex.cskz.R.id.setting_list);
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) instanceof ItemDefine) {
				out.add(list.getItemAtPosition(i));
			}
		}
		return out;
	}

	static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
