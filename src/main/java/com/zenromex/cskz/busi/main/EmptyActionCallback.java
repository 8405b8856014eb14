/*
 * ActionCallback that ignores both success and failure, for callers that must pass a callback but
 * need no reaction.
 */
package com.zenromex.cskz.busi.main;

import com.zenromex.cskz.core.callback.ActionCallback;

class EmptyActionCallback implements ActionCallback{

	final MainActivity activity;

	EmptyActionCallback(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public void onSuccess(){
	}

	@Override
	public void onFailure(){
	}
}
