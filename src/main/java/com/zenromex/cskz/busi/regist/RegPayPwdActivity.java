/*
 * Runs the pay-password setup screen with a PayPwdPresenter in loadingDialog. onCreate registers
 * three subscribers, makes the loading state non-cancelable and posts IsVerifyRequest. submitPwd
 * validates the entry and posts RegistPayPwdRequest. needCode and the countdown fields are
 * package-private, and each listener and the handler is given this activity.
 */
package com.zenromex.cskz.busi.regist;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenromex.cskz.busi.request.IsVerifyRequest;
import com.zenromex.cskz.busi.request.RegistPayPwdRequest;
import com.zenromex.cskz.busi.request.SendVCodeRequest;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.Timer;

public class RegPayPwdActivity extends BaseActivity implements View.OnClickListener {

	private static final EventSubscriber navigator = new RegPayPwdNavigator();

	/**
	 * When false, submitPwd lets an empty verification code through.
	 */
	boolean needCode;
	/**
	 * The countdown starts at 60 seconds, and countdownTimer is null at start.
	 */
	int countdownSeconds = 60;
	Timer countdownTimer = null;
	Handler countdownHandler = new CountdownHandler(this);

	private EventSubscriber setPwdListener = new PayPwdResultListener(this);

	private EventSubscriber codeListener = new CountdownStartListener(this);

	private EventSubscriber pwdListener = new PayPwdStatusListener(this);

	public final static void register() {
		EventBus.getInstance().register(navigator);
	}

	/**
	 * Checks run in this order, and only the first failure is shown: empty password, strength
	 * level below 2, length outside 8 to 20, then a missing code when needCode is set. Strength is
	 * checked before length, so a weak 5-character password gets the strength message. When
	 * needCode is false, the code is sent as it is, even if empty.
	 */
	private void submitPwd() {
		String pwd = ((PayPwdPresenter) loadingDialog)
				.getInputText();
		String code = ((PayPwdPresenter) loadingDialog)
				.getConfirmText();

		if (pwd == null || pwd.length() == 0) {
			showLoadingWithCode("请输入密码", true, -1);
		} else if (((PayPwdPresenter) loadingDialog)
				.getPwdLevel() < 2) {
			showLoadingWithCode("密码强度不够，请重新设置", true, -1);
		} else if (pwd.length() < 8 || pwd.length() > 20) {
			showLoadingWithCode("密码长度应为8-20位", true, -1);
		} else if (needCode && (code == null || code.length() == 0)) {
			showLoadingWithCode("请输入验证码", true, -1);
		} else {
			setLoadingCancelable(null, false);
			EventBus.getInstance().post(new RegistPayPwdRequest(code, pwd));
		}
	}

	@Override
	public void onClick(View v) {
		if (((PayPwdPresenter) loadingDialog).isNavBack(v)) {
			finish();
			// 输入验证码
		} else if (((PayPwdPresenter) loadingDialog).isActionClick(v)) {
			EventBus.getInstance().post(
					new SendVCodeRequest(3));
			// 完成
		} else if (((PayPwdPresenter) loadingDialog).isNextClick(v)) {
			submitPwd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		registerBusListener(codeListener);
		registerBusListener(pwdListener);
		registerBusListener(setPwdListener);

		loadingDialog = new PayPwdPresenter(this);
		setLoadingCancelable(null, false);

		// 首先获取是否需要验证码
		EventBus.getInstance().post(new IsVerifyRequest());
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		unregisterBusListener(pwdListener);
		unregisterBusListener(codeListener);
		unregisterBusListener(setPwdListener);
	}
}
