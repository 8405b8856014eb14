/*
 * Second step of changing the mobile number, where the user enters a new number and an SMS code.
 * Tapping get-code validates the number and posts a SendVerifyCodeRequest.
 * ChangeMobile2SendListener routes the matching response to onSendCodeResult, which on success
 * disables the button and starts a 60-second ChangeMobile2CountDownTimer. Tapping commit validates
 * both fields and posts a CheckNewMobileRequest, whose response ChangeMobile2ResultListener
 * handles. Both listeners are registered in onPageResumed and unregistered in onReleaseResources,
 * which also cancels the timer.
 */
package com.zenromex.cskz.busi.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.request.CheckNewMobileRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 修改手机号
 */
public class ChangeMobile2Activity extends LockAwareActivity implements
		 View.OnClickListener {
	private EditText mobileInput;
	private EditText codeInput;
	TextView sendCodeButton;

	/**
	 * Package-visible because ChangeMobile2ResultListener saves it as the new user name; it holds
	 * whatever checkMobile last read, so commit runs checkMobile before the request is built.
	 */
	String mobile;
	private String code;
	private ChangeMobile2CountDownTimer timer;

	private EventSubscriber sendListener = new ChangeMobile2SendListener(this);

	private EventSubscriber resultListener = new ChangeMobile2ResultListener(
			this);

	/**
	 * On failure the server message is shown in the progress dialog and the button stays enabled
	 * for another try; on success the button is locked until the timer's onFinish re-enables it.
	 */
	protected void onSendCodeResult(VerifyCodeResponse response) {
		if (!response.isSuccess()) {
			this.getProgressDialog();
			progressDialog.show();
			progressDialog.setMessage(response.getMessage());
		} else {
			sendCodeButton.setEnabled(false);
			// 60000 ms in total with 1000 ms ticks, so the button label counts down once per
			// second.
			timer = new ChangeMobile2CountDownTimer(this, 60000, 1000);
			timer.start(); 
		}
	}

	 /**
	  * Reads and trims the input into the mobile field even when validation fails; empty input and
	  * input rejected by StringUtil.isPhoneNumber each show a toast and return false.
	  */
	 boolean checkMobile() {

		mobile = mobileInput.getText().toString().trim();
		if (StringUtil.isEmpty(mobile)) {
			showToast("请输入手机号");
			return false;
		}
		boolean isMobile = StringUtil.isPhoneNumber(mobile);
		if (!isMobile) {
			showToast("请输入正确的手机号");
			return false;
		}
		return true;
	}

	

	@Override
	protected void onInitData() {
		mobileInput = (EditText) findViewById(R.id.change_mobile_input_1);
		codeInput = (EditText) findViewById(R.id.change_mobile_input_2);
		sendCodeButton = (TextView) this
				.findViewById(R.id.change_mobile_get_code);
		sendCodeButton.setOnClickListener(this);
		this.findViewById(R.id.change_mobile_commit).setOnClickListener(this);
	}

	 boolean checkCode() {

		code = codeInput.getText().toString().trim();
		if (StringUtil.isEmpty(code)) {
			showToast("请输入短信验证码");
			return false;
		}
		return true;
	}

	@Override
	protected void onPageResumed() {
		registerBusListener(sendListener);
		registerBusListener(resultListener);
	}

	@Override
	protected void onReleaseResources() {
		unregisterBusListener(sendListener);
		unregisterBusListener(resultListener);
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_mobile_commit:
			// Short-circuit order means checkCode runs only after the number is valid, so at most
			// one toast appears per tap.
			if (checkMobile() && checkCode()) {
				// 提交
				getUiHelper().show();
				postBusEvent(new CheckNewMobileRequest(mobile, code));
			}
			break;
		case R.id.change_mobile_get_code:
			if (checkMobile()) {
				getUiHelper().show();
				postBusEvent(new SendVerifyCodeRequest(
						"SEND_BY_MODIFY_PHONE",
						"SEND_BY_MODIFY_PHONE", mobile, null));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changemobile2);
		initNavigationBar("修改手机号");

		// onInitData runs after setContentView because its findViewById lookups need the inflated
		// layout.
		onInitData();
	}


}
