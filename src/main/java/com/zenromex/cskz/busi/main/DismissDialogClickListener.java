/*
 * Dialog button listener that dismisses the activity's confirmDialog field, not the dialog passed
 * in, whichever button was pressed.
 */
package com.zenromex.cskz.busi.main;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DismissDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.confirmDialog.dismiss();
	}
}
