/*
 * Drives the resend-code button while a verification code countdown runs. Each tick shows the
 * remaining whole seconds, and on finish the button is re-enabled with a resend label.
 */
package com.zenromex.cskz.busi.setting;

import android.os.CountDownTimer;

class VcCountDownTimer extends CountDownTimer{
	final VerifyVcForModifyPwdActivity activity;

	VcCountDownTimer(VerifyVcForModifyPwdActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		((VerifyVcPresenter)activity.loadingDialog).getSendButton().setEnabled(true);
		((VerifyVcPresenter)activity.loadingDialog).getSendButton().setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		((VerifyVcPresenter)activity.loadingDialog).getSendButton().setText(millisUntilFinished / 1000 + "秒后重发");
	}

}
