/*
 * Updates the countdown button on the payment-password screen while the SMS code can't be resent.
 * When the countdown ends, it re-enables the button with a resend label.
 */
package com.zenromex.cskz.busi.bindcard;

import android.os.CountDownTimer;

class SetPayPasswordCountdown extends CountDownTimer {
	final SetPayPasswordActivity activity;

	SetPayPasswordCountdown(SetPayPasswordActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.countdownButton.setEnabled(true);
		activity.countdownButton.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates: 45800 ms left shows "45秒后重发".
		activity.countdownButton.setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000L))).append("秒后重发").toString());
	}
}
