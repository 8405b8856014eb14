/*
 * Moves from the cancel confirmation to the payment-password dialog, creating that dialog on first
 * use and reusing it afterwards.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.View;

import com.zenromex.cskz.busi.view.CustomInputDialog;

class PasswordDialogClickListener implements View.OnClickListener {
    final CancellListActivity activity;
    private final int position;

    PasswordDialogClickListener(final CancellListActivity _activity, final int _position) {
        this.activity = _activity;
        this.position = _position;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.cancel();
        // 密码对话框
        if (activity.passwordDialog == null) {
            activity.passwordDialog = new CustomInputDialog(activity, "请输入支付密码", "");
        }
        activity.passwordDialog.show();
        // Clears text left from a previous attempt, since the dialog instance is reused.
        activity.passwordDialog.getInputField().setText("");
        activity.passwordDialog.getConfirmButton().setTextColor(activity.getResources().getColor(2131165198));
        activity.passwordDialog.getCancelButton().setTextColor(activity.getResources().getColor(2131165198));
        // Reassigned on each show so the confirm handler carries this click's position, replacing
        // the listener of any earlier row.
        activity.passwordDialog.getConfirmButton().setOnClickListener(new PasswordConfirmClickListener(this, position));
    }
}
