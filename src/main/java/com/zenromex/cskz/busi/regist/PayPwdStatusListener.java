/*
 * Bus subscriber for IsVerifyResponse on RegPayPwdActivity; onEventMainThread goes through
 * onStatusResult to handleStatusResult, which dismisses loading and shows the message on failure.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;

import com.zenromex.cskz.busi.request.IsVerifyResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class PayPwdStatusListener implements EventSubscriber{

	PayPwdStatusListener(RegPayPwdActivity activity){
		this.activity = activity;
	}

	final RegPayPwdActivity activity;

	private void handleStatusResult(IsVerifyResponse result){
		activity.dismissLoading();
		if(!result.isSuccess()){
			activity.showLoadingWithCode(result.getMessage(), true, -1);
		}else{					
			// needCode comes from isVerified(). When it is true, the presenter's hint shows the
			// returned phone and its container becomes visible; otherwise the container is hidden.
			activity.needCode = result.isVerified();
			String phone = result.getPhone();
			if(activity.needCode){
				((PayPwdPresenter)activity.loadingDialog).getHintView().setText(phone);
				((PayPwdPresenter)activity.loadingDialog).getContainer().setVisibility(View.VISIBLE);
			}else{
				((PayPwdPresenter)activity.loadingDialog).getContainer().setVisibility(View.GONE);
			}
		}
	}

	public void onStatusResult(IsVerifyResponse result) {
		handleStatusResult(result);
	}

	public void onEventMainThread(IsVerifyResponse response) {
		onStatusResult(response);
	}

}
