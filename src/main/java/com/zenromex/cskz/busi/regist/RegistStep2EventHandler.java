/*
 * Passes VerifyCodeResponse events to RegistStep2Activity.onSendCodeResult only when the request
 * URL equals activity.summary. Replies from step one, tagged RegistStep1Activity, are skipped.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.VerifyCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 倒计时重发验证码结果
 * */
class RegistStep2EventHandler implements EventSubscriber{

	final RegistStep2Activity activity;
	
	RegistStep2EventHandler(RegistStep2Activity activity) {
		this.activity = activity;
	}
	
    public void onStep2Event(VerifyCodeResponse response){
		// summary must be non-null by the time an event arrives, or this call throws.
		if(activity.summary.equals(response.getRequestUrl())){
			activity.onSendCodeResult(response);
		}
	}
    
    public void onEventMainThread(VerifyCodeResponse event) {
		onStep2Event(event);
	}
}
