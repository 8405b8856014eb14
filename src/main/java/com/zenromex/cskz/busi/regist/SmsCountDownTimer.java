/*
 * Runs the SMS resend countdown on the RegVAmountView action button. RegVAmountSmsHandler disables
 * the button and then starts this timer with 60000 ms and 1000 ms steps. Each tick shows the whole
 * seconds left, and the finish re-enables the button with the resend label.
 */
package com.zenromex.cskz.busi.regist;

import android.os.CountDownTimer;

/**
 * 倒计时器
 * */
class SmsCountDownTimer extends CountDownTimer {
	
	/**
	 * The handler is held only to reach handler.activity.loadingDialog, which must be a
	 * RegVAmountView.
	 */
	final RegVAmountSmsHandler handler;

	SmsCountDownTimer(RegVAmountSmsHandler handler, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}

	@Override
	public void onFinish() {
		((RegVAmountView) handler.activity.loadingDialog).getActionButton().setEnabled(true);
		((RegVAmountView) handler.activity.loadingDialog).getActionButton().setText("重发验证码");

	}

	@Override
	public void onTick(long millisUntilFinished) {
		((RegVAmountView) handler.activity.loadingDialog).getActionButton().setText(new StringBuilder().append(millisUntilFinished / 1000L).append("秒后重发").toString());

	}
}
