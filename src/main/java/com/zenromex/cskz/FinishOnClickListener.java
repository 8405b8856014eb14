/*
 * Click handler that finishes the given ZxingActivity; it is attached to the navigation bar's back
 * icon.
 */
package com.zenromex.cskz;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {

    final ZxingActivity activity;

    FinishOnClickListener(ZxingActivity activity)
    {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

}
