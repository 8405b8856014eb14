/*
 * Bus subscriber for the pay-password registration result on RegPayPwdActivity; onEventMainThread
 * goes through onPayPwdResult to handlePayPwdResult, which always dismisses loading first.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.RegistPayPwdResponse;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class PayPwdResultListener implements EventSubscriber{

	PayPwdResultListener(RegPayPwdActivity activity){
		this.activity = activity;
	}

	final RegPayPwdActivity activity;

	private void handlePayPwdResult(RegistPayPwdResponse result){
		activity.dismissLoading();
		// Failure shows the server message. Success sets the user status to Status.create(4),
		// posts an ActionIntentBuilder built with 3, and finishes the activity.
		if(!result.isSuccess()){
			activity.showLoadingWithCode(result.getMessage(), true, -1);
		}else{
			UserStatusUtil.getInstance().setStatus(UserStatusUtil.Status.create(4));
			EventBus.getInstance().post(new ActionIntentBuilder(activity,3));
			activity.finish();
		}
	}

	public void onPayPwdResult(RegistPayPwdResponse result) {
		handlePayPwdResult(result);
	}

	public void onEventMainThread(RegistPayPwdResponse response) {
		onPayPwdResult(response);
	}

}
