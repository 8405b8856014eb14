/*
 * Bus subscriber for SMS send results on RegPayPwdActivity; onEventMainThread passes each result
 * through onSmsSendResult to startCountdown. A failure is forwarded to CountdownHandler as message
 * 2 carrying the server message. A success starts a one-second Timer that runs CountdownTask and
 * disables the action button.
 */
package com.zenromex.cskz.busi.regist;

import android.os.Message;

import com.zenromex.cskz.busi.request.SendVCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

import java.util.Timer;

class CountdownStartListener implements EventSubscriber{

	CountdownStartListener(RegPayPwdActivity activity){
		this.activity = activity;
	}

	final RegPayPwdActivity activity;

	public void onSmsSendResult(SendVCodeResponse result) {
		startCountdown(result);
	}

	protected void startCountdown(SendVCodeResponse result) {
		if(!result.isSuccess()){
			Message msg =activity.countdownHandler.obtainMessage();
			msg.what=2;
			msg.obj = result.getMessage();
			activity.countdownHandler.sendMessage(msg);
		} else {
			// A new Timer replaces the activity field; CountdownHandler cancels it and sets it to
			// null when the count reaches zero.
			activity.countdownTimer = new Timer();
			activity.countdownTimer.scheduleAtFixedRate(new CountdownTask(this),0,1000);
			((PayPwdPresenter)activity.loadingDialog).getActionButton().setEnabled(false);
		}
	}

	public void onEventMainThread(SendVCodeResponse response) {
		onSmsSendResult(response);
	}

}
