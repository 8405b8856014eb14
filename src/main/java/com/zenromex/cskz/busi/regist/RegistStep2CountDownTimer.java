/*
 * Counts down the resend delay on registration step two. Each tick writes the seconds left into
 * the RegistStep2View next button, and the finish re-enables the button with the resend label. It
 * reaches the view by casting activity.loadingDialog, which must be a RegistStep2View.
 */
package com.zenromex.cskz.busi.regist;

import android.os.CountDownTimer;

class RegistStep2CountDownTimer extends CountDownTimer {

    final RegistStep2Activity activity;

    RegistStep2CountDownTimer(RegistStep2Activity activity, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
    }

    @Override
    public void onFinish() {
       ((RegistStep2View) this.activity.loadingDialog).getNextButton().setEnabled(true);
       ((RegistStep2View) this.activity.loadingDialog).getNextButton().setText("重发验证码");
    }

    /**
     * Integer division truncates, so 59999 ms left shows 59.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ((RegistStep2View) this.activity.loadingDialog).getNextButton().setText(new StringBuilder().append(millisUntilFinished / 1000L).append("秒后重发").toString());
    }
  }
