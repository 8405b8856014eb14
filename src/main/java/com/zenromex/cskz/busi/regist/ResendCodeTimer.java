/*
 * Countdown that relabels the send-code button on each tick and, when it finishes, re-enables the
 * button with a resend caption.
 */
package com.zenromex.cskz.busi.regist;

import android.os.CountDownTimer;

class ResendCodeTimer extends CountDownTimer {
  final SmsCodeCallback owner;

  ResendCodeTimer(SmsCodeCallback owner,
      long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
  }

  /**
   * Reaches the button through owner.activity.loadingDialog, which must be a BindCardView.
   */
  public void onFinish() {
    ((BindCardView) owner.activity.loadingDialog).getSendCodeButton().setEnabled(true);
    ((BindCardView)this.owner.activity.loadingDialog).getSendCodeButton()
        .setText("重发验证码");
  }

  /**
   * Seconds are truncated, so 59400 ms remaining shows "59秒后重发".
   */
  public void onTick(long time) {
    ((BindCardView) owner.activity.loadingDialog).getSendCodeButton().setText(
        new StringBuilder(String.valueOf(time / 1000L)).append("秒后重发")
            .toString());
  }
}
