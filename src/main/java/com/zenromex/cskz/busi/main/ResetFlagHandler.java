/*
 * Handler whose every message clears MainActivity's static isExitPending flag, ending the
 * pending-exit state.
 */
package com.zenromex.cskz.busi.main;

import android.os.Handler;
import android.os.Message;

class ResetFlagHandler extends Handler{

	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		MainActivity.isExitPending=false;
	}
}
