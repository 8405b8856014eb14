/*
 * Forwards every RegAccountResponse delivered on the main thread to
 * RegistStep2Activity.onRegisterResult. There is no request-URL check here, unlike the handlers
 * for the code replies.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.RegAccountResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 注册结果
 * */
class RegistStep2ResultHandler implements EventSubscriber{

	final RegistStep2Activity activity;
	
	RegistStep2ResultHandler(RegistStep2Activity activity) {
		this.activity = activity;
	}
	
    public void onResultEvent(RegAccountResponse response){
		activity.onRegisterResult(response);
	}
    
    public void onEventMainThread(RegAccountResponse event) {
		onResultEvent(event);
	}
}
