/*
 * Updates sendSmsButton on the rebind screen while the SMS code can't be resent. When the
 * countdown finishes, it re-enables the button with a resend label.
 */
package com.zenromex.cskz.busi.bindcard;

import android.os.CountDownTimer;

class QuickReBandCardCodeCountdown extends CountDownTimer {
	final QuickReBandCardActivity activity;

	QuickReBandCardCodeCountdown(QuickReBandCardActivity quickreBandcardActivity, long l, long l1) {
		super(l, l1);
		activity = quickreBandcardActivity;
	}

	@Override
	public void onFinish() {
		activity.sendSmsButton.setEnabled(true);
		activity.sendSmsButton.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates the seconds: 12999 ms left shows "12秒后重发".
		activity.sendSmsButton.setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000L))).append("秒后重发").toString());
	}
}
