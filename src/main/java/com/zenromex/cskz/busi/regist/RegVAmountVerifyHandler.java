/*
 * Learns whether the verification screen must also collect an SMS code. On success it stores the
 * answer in activity.pending, which RegVAmountCheckHandler reads before submitting. It then shows
 * the code container with the returned phone as hint text, or hides the container.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;

import com.zenromex.cskz.busi.request.IsVerifyResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 判断是否需要验证码
 * */
class RegVAmountVerifyHandler implements EventSubscriber {

	final RegVAmountActivity activity;

	RegVAmountVerifyHandler(RegVAmountActivity activity) {
		this.activity = activity;
	}

	private void handleVerify(IsVerifyResponse response) {
		activity.dismissLoading();
		if (!response.isSuccess()) {
			activity.showLoadingWithCode(response.getMessage(), true, -1);
		} else {
			// Written only on success; a failed reply leaves the earlier pending value in place.
			activity.pending = response.isVerified();
			String phone = response.getPhone();
			if (activity.pending) {
				((RegVAmountView) activity.loadingDialog).getHintView().setText(phone);
				((RegVAmountView) activity.loadingDialog).getContainer().setVisibility(View.VISIBLE);
			} else {
				((RegVAmountView) activity.loadingDialog).getContainer().setVisibility(View.GONE);
			}
		}
	}

	public void onVerifyEvent(IsVerifyResponse response) {
		handleVerify(response);
	}

	public void onEventMainThread(IsVerifyResponse event) {
		onVerifyEvent(event);
	}
}
