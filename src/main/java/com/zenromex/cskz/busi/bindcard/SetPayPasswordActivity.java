/*
 * Sets the payment password, confirmed by an SMS code. The countdown button posts a code request
 * tagged with the class name, and the submit button validates code and password before posting the
 * set-password request. Both answers arrive through two callbacks that listen from resume until
 * release: the code callback starts a 60-second countdown, and the result callback closes the
 * screen. updatePwdLevel scores the password into pwdLevel, which validatePassword later requires
 * to be at least 2.
 */
package com.zenromex.cskz.busi.bindcard;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.base.LockAwareActivity;
import com.zenromex.cskz.busi.request.RegistPayPwdByPhoneRequest;
import com.zenromex.cskz.busi.request.SendPayPwdVCodeRequest;
import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.busi.regist.PwdLevelView;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.input.InputView;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.regex.Pattern;

/**
 * 设置支付密码界面
 * 
 */
public class SetPayPasswordActivity extends LockAwareActivity implements View.OnClickListener {
	private InputView pwdInput;
	private String payPassword;
	private String smsCode;

	private PwdLevelView pwdLevelView;

	// 控制显示图片
	private int pwdLevel = 0;
	/**
	 * Sent with the code request and compared by SetPayPasswordQueryCallback with the response's
	 * request URL, so only answers to this screen's request are acted on.
	 */
	String tag = SetPayPasswordActivity.class.getSimpleName();
	private Pattern digitPattern = Pattern.compile("[0-9]");
	private Pattern lowerPattern = Pattern.compile("[a-z]");
	private Pattern upperPattern = Pattern.compile("[A-Z]");
	/**
	 * Both ASCII and full-width punctuation count as symbols; any one match adds a single point.
	 */
	private Pattern symbolPattern = Pattern
			.compile("[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]");
	/**
	 * Package-visible so SetPayPasswordCountdown can relabel it and enable it again.
	 */
	TextView countdownButton;
	private EditText smsCodeInput;
	private EventSubscriber sendCodeCallback = new SetPayPasswordQueryCallback(this);

	protected void onSendCodeResult(VerifyCodeResponse response) {

		// A failure shows the server message in progressDialog after getProgressDialog() and
		// leaves the button enabled for another try.
		if (!response.isSuccess()) {
			getProgressDialog();
			progressDialog.show();
			progressDialog.setMessage(response.getMessage());
		} else {
			// Disabled for 60000 ms with 1000 ms ticks; SetPayPasswordCountdown enables it again
			// in onFinish.
			countdownButton.setEnabled(false);
			(new SetPayPasswordCountdown(this, 60 * 1000, 1000)).start();
		}
	}

	private EventSubscriber setPwdCallback = new SetPayPasswordResultCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpaypassword);
		
		initNavigationBar("设置支付密码");
		
		onInitData();
	}

	@Override
	protected void onInitData() {
		pwdLevelView = (PwdLevelView) findViewById(R.id.pwd_level_view);
		pwdInput = (InputView) findViewById(R.id.paypwd_edit);
		smsCodeInput = (EditText) findViewById(R.id.smscode_edit);
		countdownButton = (TextView) findViewById(R.id.countdown_button);
		countdownButton.setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		
		SetPayPasswordTextWatcher textWatcher = new SetPayPasswordTextWatcher(this);
		pwdInput.addTextWatcher(textWatcher);
	}
	
	
	/**
	 * 根据密码内容更新密码强度显示
	 */
	public void updatePwdLevel() {
		String pwdStr = pwdInput.getStringText();
		// Outside 8-20 characters the bar is hidden but pwdLevel keeps its previous value, which
		// is why validatePassword checks the length itself.
		if (pwdStr == null || pwdStr.length() < 8 || pwdStr.length() > 20) {
			pwdLevelView.setVisibility(View.GONE);
			return;
		}

		// One point for each class present (digits, lower case, upper case, symbols), giving 0 to
		// 4.
		pwdLevel = 0;
		if (digitPattern.matcher(pwdStr).find()) {
			pwdLevel++;
		}
		if (lowerPattern.matcher(pwdStr).find()) {
			pwdLevel++;
		}
		if (upperPattern.matcher(pwdStr).find()) {
			pwdLevel++;
		}
		if (symbolPattern.matcher(pwdStr).find()) {
			pwdLevel++;
		}
		pwdLevelView.setVisibility(View.VISIBLE);
		// A score of 3 or 4 shows level 2, a score of 2 shows 1, and a score of 1 shows 0. For
		// example, "abc12345" has digits and lower case, so it scores 2 and shows level 1.
		if (pwdLevel >= 3) {
			pwdLevelView.setPwdLevel(2);
		} else if (pwdLevel >= 2) {
			pwdLevelView.setPwdLevel(1);
		} else if (pwdLevel >= 1) {
			pwdLevelView.setPwdLevel(0);
		} else {
			pwdLevelView.setVisibility(View.GONE);
		}
	}

	/** 验证短信验证码 */
	boolean validateSmsCode() {
		// Trimmed, so a code made only of spaces counts as empty.
		smsCode = smsCodeInput.getText().toString().trim();
		if (StringUtil.isEmpty(smsCode)) {
			showToast("请输入短信验证码");
			return false;
		}
		return true;
	}

	/**
	 * 验证当前密码的输入
	 * */

	private boolean validatePassword() {
		// The SMS code is checked first, so when both are missing only its toast appears.
		if (!validateSmsCode()) {
			return false;
		}
		payPassword = pwdInput.getStringText();
		if (payPassword == null || payPassword.length() == 0) {
			showToast("请输入密码");
			return false;
		} else if (pwdLevel < 2) {
			showToast("密码强度不够，请重新设置");
			return false;
		} else if (payPassword.length() < 8 || payPassword.length() > 20) {
			showToast("密码长度应为8-20位");
			return false;
		}
		return true;
	}

	@Override
	protected void onPageResumed() {
		registerBusListener(sendCodeCallback);
		registerBusListener(setPwdCallback);
	}

	@Override
	protected void onReleaseResources() {
		unregisterBusListener(sendCodeCallback);
		unregisterBusListener(setPwdCallback);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.countdown_button: {
			getUiHelper().show();
			// The loading indicator shown above is cancelled only by SetPayPasswordQueryCallback,
			// and only when the response carries this tag.
			postBusEvent(new SendPayPwdVCodeRequest(tag));
			break;
		}
		case R.id.btn_register: { // 提交修改
			if (!validatePassword()) {
				break;
			}
			getUiHelper().show();
			// payPassword and smsCode were filled by the validation just passed;
			// SetPayPasswordResultCallback cancels the indicator when the answer arrives.
			postBusEvent(new RegistPayPwdByPhoneRequest(payPassword, smsCode));
			break;
		}
		}
	}
}
