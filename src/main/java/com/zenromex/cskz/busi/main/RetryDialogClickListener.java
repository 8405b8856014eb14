package com.zenromex.cskz.busi.main;

import android.content.DialogInterface;

class RetryDialogClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	RetryDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Replays the stored pendingResponse through onCashDataResult, whichever button
		// was pressed.
		activity.onCashDataResult(activity.pendingResponse);
	}
}
