/*
 * Countdown that rewrites ChangeMobileActivity's send-code button label on each tick and
 * re-enables the button when time runs out.
 */
package com.zenromex.cskz.busi.login;

import android.os.CountDownTimer;

class ChangeMobileCountDownTimer extends CountDownTimer {
	final ChangeMobileActivity activity;

	ChangeMobileCountDownTimer(ChangeMobileActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Remaining milliseconds are floored to whole seconds, e.g. 30999 ms shows 30秒后重发.
		activity.sendCodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
	}
}
