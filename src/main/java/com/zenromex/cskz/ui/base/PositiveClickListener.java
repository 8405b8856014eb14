/*
 * OK handler that passes the code stored by the last show call to BaseActivity.handleRequestCode.
 * It does not dismiss the dialog itself; the standard AlertDialog button does that.
 */
package com.zenromex.cskz.ui.base;

import android.content.DialogInterface;

/**
 * 提示框确定按钮的点击处理
 * 
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
	final LoadingDialog loadingDialog;
	private final BaseActivity activity;

	PositiveClickListener(LoadingDialog loadingDialog, BaseActivity activity) {
		this.loadingDialog = loadingDialog;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.handleRequestCode(loadingDialog.pendingCode);
	}
}
