/*
 * Reacts to the send-code reply on RegVAmountActivity. A failure shows the server message. A
 * success disables the action button and starts a 60000 ms SmsCountDownTimer that ticks every 1000
 * ms; the timer relabels the button and re-enables it at the end.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.SendVCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 重发验证码
 * */
class RegVAmountSmsHandler implements EventSubscriber {

	final RegVAmountActivity activity;

	RegVAmountSmsHandler(RegVAmountActivity activity) {
		this.activity = activity;
	}

	public void onSmsEvent(SendVCodeResponse response) {
		handleSms(response);
	}

	/**
	 * The timer receives this handler and reaches the view through handler.activity.
	 */
	protected void handleSms(SendVCodeResponse response) {
		if (!response.isSuccess()) {
			activity.showLoadingWithCode(response.getMessage(), true, -1);
		} else {
			((RegVAmountView) activity.loadingDialog).getActionButton().setEnabled(false);
			(new SmsCountDownTimer(this, 60000L, 1000L)).start();
		}
	}

	public void onEventMainThread(SendVCodeResponse event) {
		onSmsEvent(event);
	}
}
