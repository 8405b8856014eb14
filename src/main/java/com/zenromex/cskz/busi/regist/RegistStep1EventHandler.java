/*
 * Routes VerifyCodeResponse events to RegistStep1Activity.onSendCodeResult only when the request
 * URL equals the string RegistStep1Activity. Replies meant for step two, which filters on
 * activity.summary, are skipped.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 发送验证码
 * */
class RegistStep1EventHandler implements EventSubscriber{

	final RegistStep1Activity activity;
	
	RegistStep1EventHandler(RegistStep1Activity activity) {
		this.activity = activity;
	}
	
    public void onStep1Event(VerifyCodeResponse response){
		if("RegistStep1Activity".equals(response.getRequestUrl())){
			activity.onSendCodeResult(response);
		}
	}
    
    public void onEventMainThread(VerifyCodeResponse event) {
		onStep1Event(event);
	}
}
