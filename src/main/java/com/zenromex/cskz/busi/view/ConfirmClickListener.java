/*
 * Confirm button handler: starts the animated dismiss, then calls confirmListener, if set, which
 * can still read getInputText because removal is deferred.
 */
package com.zenromex.cskz.busi.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final CustomInputDialog dialog;

    ConfirmClickListener(CustomInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if(dialog.confirmListener!=null ) {
            dialog.confirmListener.onClick(view);
        }
    }

}
