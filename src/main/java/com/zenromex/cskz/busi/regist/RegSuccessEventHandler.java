/*
 * Forwards ChargeQueryResponse events to RegSuccessActivity.handleResult only when the request URL
 * equals the string RegSuccessActivity, so responses requested elsewhere are ignored.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.ChargeQueryResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 注册成功事件，开户成功，保存密码成功
 * */
class RegSuccessEventHandler implements EventSubscriber{

	final RegSuccessActivity activity;
	
	RegSuccessEventHandler(RegSuccessActivity activity) {
		this.activity = activity;
	}
	
    public void onRegSuccessEvent(ChargeQueryResponse response){
		if("RegSuccessActivity".equals(response.getRequestUrl())){
			activity.handleResult(response);
		}
	}
    
    /**
     * Main-thread delivery point; it applies the filter above.
     */
    public void onEventMainThread(ChargeQueryResponse event) {
		onRegSuccessEvent(event);
	}
}
