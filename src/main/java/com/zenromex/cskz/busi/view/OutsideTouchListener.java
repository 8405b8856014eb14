/*
 * Dismisses the dialog when a touch on the overlay falls outside contentView's bounds and
 * cancelable is true.
 */
package com.zenromex.cskz.busi.view;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

    final CustomInputDialog dialog;

    OutsideTouchListener(CustomInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Example: with bounds left 40 and right 680, a touch at x 20 is outside. Returning false
        // leaves every event unconsumed.
        if(x < dialog.contentView.getLeft()
                || x > dialog.contentView.getRight()
                || y > dialog.contentView.getBottom()
                || y < dialog.contentView.getTop())
            if(dialog.cancelable) {
                dialog.dismiss();
            }
        return false;
    }

}
