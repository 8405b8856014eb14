/*
 * Countdown that drives the resend label on ChangeMobile2Activity's send-code button, writing
 * straight into the activity's package-visible sendCodeButton.
 */
package com.zenromex.cskz.busi.login;

import android.os.CountDownTimer;

 class ChangeMobile2CountDownTimer extends CountDownTimer {
	final ChangeMobile2Activity activity;

	ChangeMobile2CountDownTimer(ChangeMobile2Activity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// Re-enables the button that onSendCodeResult disabled when the code was sent.
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division floors the remaining time, e.g. 45500 ms shows 45秒后重发.
		activity.sendCodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
	}
}
