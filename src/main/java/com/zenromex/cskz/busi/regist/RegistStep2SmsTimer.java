/*
 * Drives the resend countdown on the step-two next button. Each tick writes the whole seconds left
 * into the button label, and the finish re-enables the button with the resend label. It behaves
 * the same as RegistStep2CountDownTimer and also casts activity.loadingDialog to RegistStep2View.
 */
package com.zenromex.cskz.busi.regist;

import android.os.CountDownTimer;

class RegistStep2SmsTimer extends CountDownTimer {

    final RegistStep2Activity activity;

    RegistStep2SmsTimer(RegistStep2Activity activity, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
    }

    @Override
    public void onFinish() {
       ((RegistStep2View) this.activity.loadingDialog).getNextButton().setEnabled(true);
       ((RegistStep2View) this.activity.loadingDialog).getNextButton().setText("重发验证码");
    }

    /**
     * Seconds come from integer division of the milliseconds left; for example, 30500 ms shows 30.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ((RegistStep2View) this.activity.loadingDialog).getNextButton().setText(new StringBuilder().append(millisUntilFinished / 1000L).append("秒后重发").toString());
    }
  }
