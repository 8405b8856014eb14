/*
 * Drives the label of sendSmsButton while the SMS code can't be resent. When the countdown ends,
 * it enables the button again with a resend label.
 */
package com.zenromex.cskz.busi.bindcard;

import android.os.CountDownTimer;

class QuickBandCardCodeCountdown extends CountDownTimer {
	final QuickBandCardActivity activity;

	QuickBandCardCodeCountdown(QuickBandCardActivity quickbandcardActivity, long l, long l1) {
		super(l, l1);
		activity = quickbandcardActivity;
	}

	@Override
	public void onFinish() {
		activity.sendSmsButton.setEnabled(true);
		activity.sendSmsButton.setText("重发验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds left, truncated by integer division: 59500 ms shows "59秒后重发".
		activity.sendSmsButton.setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000L))).append("秒后重发").toString());
	}
}
