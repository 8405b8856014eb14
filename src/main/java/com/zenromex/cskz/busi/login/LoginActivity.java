/*
 * Login screen whose UI lives in a LoginView installed as the base class's loadingDialog, which is
 * why every view access casts it. onClick checks the user name, the password and, when required,
 * the captcha, then posts a LoginRequest. LoginResultListener delivers the LoginResponse to
 * handleLoginResult, which finishes on success or shows errors and captcha prompts. The
 * KEY_TOLOGINTHENTOHOME extra chooses whether leaving clears back to home or returns a result to
 * the caller, and the static register method hooks LoginEventListener so that a
 * LoginThenHomeAction opens this screen.
 */
package com.zenromex.cskz.busi.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.busi.main.LoginedSideRefreshEvent;
import com.zenromex.cskz.busi.products.AccountChangedEvent;
import com.zenromex.cskz.busi.regist.SimpleIntentBuilder;
import com.zenromex.cskz.busi.session.SessionHelper;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class LoginActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set from the intent extra in onCreate; false when the extra is absent.
	 */
	private boolean returnToHome = false;
	private final EventSubscriber loginListener = new LoginResultListener(this);

	/**
	 * Dismisses loading first. A null response shows the generic login error. Code P00012 shows
	 * the message and turns the captcha on or off according to the UserStatusUtil flag. Otherwise,
	 * code W00003 or a set flag reveals the captcha, and the message is shown only if the captcha
	 * was already required before this response.
	 */
	void handleLoginResult(LoginResponse response) {
		dismissLoading();
		if (response == null) {
			showLoadingWithCode(getString(R.string.login_error), true, -1);
			return;
		}
		if (response.isSuccess()) {
			// 跳转
			finishWithHome();
		} else if (response.isRequireVerifyCode()) {
			if (response.isCaptchaFlagSet()) {
				((LoginView) loadingDialog).setCaptchaRequired(true);
				((LoginView) loadingDialog).showCaptcha();
			} else {
				((LoginView) loadingDialog).setCaptchaRequired(false);
			}
			showLoadingWithCode(response.getMessage(), true, -1);
		} else if (response.needsCaptcha()) {
			if (((LoginView) loadingDialog).isCaptchaRequired()) {
				showLoadingWithCode(response.getMessage(), true, -1);
			} 
			((LoginView) loadingDialog).setCaptchaRequired(true);
			((LoginView) loadingDialog).showCaptcha();

		}  else{
			showLoadingWithCode(response.getMessage(), true, -1);
		}
	}

	/**
	 * Static and independent of any instance, so it must be called before a LoginThenHomeAction is
	 * posted for the launch to happen.
	 */
	public static final void register() {
		EventBus.getInstance().register(eventListener);

	}

	/**
	 * With returnToHome the stack is cleared back to home. Otherwise the caller gets RESULT_OK.
	 * AccountChangedEvent is posted on both paths.
	 */
	private void finishWithHome() {
		if (returnToHome) {
			postBusEvent(new ClearTopRouteAction(this, false));
			finish();
		} else {
			postBusEvent(new LoginedSideRefreshEvent());

			setResult(RESULT_OK);
			finish();
		}
		// Posted on both branches after finish, which only schedules teardown, so the activity can
		// still post here.
		postBusEvent(new AccountChangedEvent());

	}

	/**
	 * Cancel path used by back: it clears to home with the same ClearTopRouteAction or reports
	 * RESULT_CANCELED, and it posts no AccountChangedEvent.
	 */
	private void finishWithResult() {
		if (returnToHome) {
			postBusEvent(new ClearTopRouteAction(this, false));
			finish();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	@Override
	public void onClick(View v) {
		if (((LoginView) loadingDialog).isLoginButton(v)) {
			String userName = ((LoginView) loadingDialog).getUserName();
			String password = ((LoginView) loadingDialog).getPassword();

			if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(password)) {
				showLoadingWithCode("请输入用户名或密码", true, -1);
				return;
			}
			String vcode = null;
			// vcode stays null when no captcha is required, so LoginRequest leaves out the vcode
			// parameter.
			if (((LoginView) loadingDialog).isCaptchaRequired()) {
				vcode = ((LoginView) loadingDialog).getCaptcha();
				if (vcode == null || vcode.length() == 0) {
					showLoadingWithCode("验证码不能为空", true, -1);
					return;
				}
			}
			// Called with null and false before posting; handleLoginResult calls dismissLoading
			// when the response arrives.
			setLoadingCancelable(null, false);
			LoginRequest request = new LoginRequest(((LoginView) loadingDialog).getUserName(),
					((LoginView) loadingDialog).getPassword(), vcode);
			postBusEvent(request);
		} else if (((LoginView) loadingDialog).isTopRightButton(v)) { // 注册
			postBusEvent(new SimpleIntentBuilder(this));
		} else if (((LoginView) loadingDialog).isBackButton(v)) {
			onBackPressed();
		} else if (((LoginView) loadingDialog).isForgotPasswordView(v)) {
			postBusEvent(new FindLoginPwdAction(this));// 忘记

		} else if (((LoginView) loadingDialog).isCaptchaImage(v)) {
			((LoginView) loadingDialog).showCaptcha();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent it = getIntent();
		returnToHome = it.getBooleanExtra("KEY_TOLOGINTHENTOHOME", false);
		loadingDialog = new LoginView(this);
		((LoginView) loadingDialog).resetLoginButton();
		// Any existing session is cleared and the side menu is told to refresh before the user
		// logs in.
		SessionHelper.clearSession();
		postBusEvent(new LoginedSideRefreshEvent());
		// Registered in onCreate and unregistered in onDestroy, so results still arrive while
		// another activity covers this one.
		registerBusListener(loginListener);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterBusListener(loginListener);
	}

	private static final EventSubscriber eventListener = new LoginEventListener();

}
