/*
 * Main-thread end of the resend countdown on RegPayPwdActivity: message 1 is a tick posted by
 * CountdownTask, and message 2 is a failed send posted by CountdownStartListener.
 */
package com.zenromex.cskz.busi.regist;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler{
	final RegPayPwdActivity activity;

	CountdownHandler(RegPayPwdActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try{
			if(msg.what==1){
				// Each task run decrements before posting its tick, so starting from 60 the first
				// label reads "59秒后重发". At zero the timer is cancelled and cleared, the counter
				// goes back to 60, and the button is re-enabled with resend text.
				if(activity.countdownSeconds>0){
					((PayPwdPresenter)activity.loadingDialog).getActionButton().setText(activity.countdownSeconds+"秒后重发");
				}else{
					activity.countdownTimer.cancel();
					activity.countdownTimer = null;
					activity.countdownSeconds = 60;
					((PayPwdPresenter)activity.loadingDialog).getActionButton().setEnabled(true);
					((PayPwdPresenter)activity.loadingDialog).getActionButton().setText("重发验证码");
				}
			}else if(msg.what==2){
				// what 2 carries the message of a failed send from CountdownStartListener.
				activity.showLoadingWithCode((String) msg.obj, true, -1);
			}
		}catch(Exception e){
			// Errors from the casts or views are printed and swallowed, so a bad message is
			// skipped.
			e.printStackTrace();
		}
	}

}
