/*
 * First step of changing the mobile number: an SMS code is sent to the account's current mobile,
 * which is read from AccountManager and shown read-only, and the user types the code back.
 * Get-code posts a SendVerifyCodeRequest tagged SEND_BY_MODIFY_PHONE_OLD, and
 * ChangeMobileSendListener routes its response to onSendCodeResult, which starts a 60-second
 * ChangeMobileCountDownTimer. Commit posts a CheckVerifyCodeRequest with the same tag, and
 * ChangeMobileVerifyListener opens ChangeMobile2Activity when it succeeds. Listeners are
 * registered on resume and unregistered in onReleaseResources, which also cancels the timer.
 */
package com.zenromex.cskz.busi.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.request.CheckVerifyCodeRequest;
import com.zenromex.cskz.busi.request.SendVerifyCodeRequest;
import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class ChangeMobileActivity extends LockAwareActivity implements
		View.OnClickListener {

	private EditText codeInput;
	TextView sendCodeButton;
	private String code;
	private ChangeMobileCountDownTimer timer;

	private EventSubscriber sendListener = new ChangeMobileSendListener(this);

	private EventSubscriber verifyListener = new ChangeMobileVerifyListener(this);

	/**
	 * Failure shows the server message in the progress dialog; success locks the button until the
	 * timer's onFinish re-enables it.
	 */
	protected void onSendCodeResult(VerifyCodeResponse response) {
		if (!response.isSuccess()) {
			this.getProgressDialog();
			progressDialog.show();
			progressDialog.setMessage(response.getMessage());
		} else {
			sendCodeButton.setEnabled(false);
			timer = new ChangeMobileCountDownTimer(this,
					60000, 1000);
			timer.start(); // 开始计时
		}
	}

	/**
	 * Trims the input into code; empty input shows a toast and returns false.
	 */
	boolean checkCode() {

		code = codeInput.getText().toString().trim();
		if (StringUtil.isEmpty(code)) {
			showToast("请输入短信验证码");
			return false;
		}
		return true;
	}


	@Override
	protected void onInitData() {
		TextView mobileTextView = (TextView) findViewById(R.id.change_mobile_txt_mobile);
		sendCodeButton = (TextView) this
				.findViewById(R.id.change_mobile_get_code);
		codeInput = (EditText) findViewById(R.id.change_mobile_input);
		// The mobile comes from the cached account data, so AccountManager must already hold an
		// account when this screen opens.
		mobileTextView.setText(AccountManager.getInstance().getData().getMobile());
		sendCodeButton.setOnClickListener(this);
		this.findViewById(R.id.change_mobile_commit).setOnClickListener(this);

	}
	
	@Override
	protected void onPageResumed() {
		registerBusListener(sendListener);
		registerBusListener(verifyListener);
	}

	@Override
	protected void onReleaseResources() {
		unregisterBusListener(sendListener);
		unregisterBusListener(verifyListener);
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_mobile_commit:
			if (checkCode()) {
				// 提交
				getUiHelper().show();
				// The current mobile is read again from AccountManager rather than from the text
				// view.
				postBusEvent(new CheckVerifyCodeRequest(
						"SEND_BY_MODIFY_PHONE_OLD",
						"SEND_BY_MODIFY_PHONE_OLD", code,
					AccountManager.getInstance().getData().getMobile(), null, null));
			}
			break;
		case R.id.change_mobile_get_code:
			// Unlike ChangeMobile2Activity, nothing is validated here because the target number is
			// the stored one.
			getUiHelper().show();
			postBusEvent(new SendVerifyCodeRequest(
					"SEND_BY_MODIFY_PHONE_OLD",
					"SEND_BY_MODIFY_PHONE_OLD",
					AccountManager.getInstance().getData().getMobile(), null));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changemobile);
		initNavigationBar("修改手机号");
		onInitData();
	}

}
