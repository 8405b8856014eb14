/*
 * Cancel handler that only dismisses the shared alert. It never reads pendingCode, so no request
 * code is acted on.
 */
package com.zenromex.cskz.ui.base;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
	final LoadingDialog loadingDialog;

	NegativeClickListener(LoadingDialog loadingDialog) {
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		loadingDialog.alertDialog.dismiss();
	}
}
