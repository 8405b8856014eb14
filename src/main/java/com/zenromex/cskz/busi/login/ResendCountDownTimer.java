/*
 * Countdown that casts the activity's loadingDialog to VerifyVcView, writes the seconds left on
 * its submit button, and on finish re-enables that button with a resend caption.
 */
package com.zenromex.cskz.busi.login;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
	final VerifyVcForFindLoginPwdActivity activity;

	ResendCountDownTimer(VerifyVcForFindLoginPwdActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		((VerifyVcView) this.activity.loadingDialog).getSubmitButton().setEnabled(true);
		((VerifyVcView) this.activity.loadingDialog).getSubmitButton().setText("重发验证码");
	}

	/**
	 * Integer division truncates, so 59500 ms left shows as 59.
	 */
	@Override
	public void onTick(long m) {
		((VerifyVcView) this.activity.loadingDialog)
				.getSubmitButton()
				.setText(new StringBuilder(String.valueOf(m / 1000)).append(
						"秒后重发").toString());
	}
}
