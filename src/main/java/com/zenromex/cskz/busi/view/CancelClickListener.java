/*
 * Cancel button handler: starts the dialog's animated dismiss, then runs the caller's
 * cancelListener, if any, while the views still exist.
 */
package com.zenromex.cskz.busi.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final CustomInputDialog dialog;

    CancelClickListener(CustomInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if(dialog.cancelListener != null) {
            dialog.cancelListener.onClick(view);
        }
    }

}
