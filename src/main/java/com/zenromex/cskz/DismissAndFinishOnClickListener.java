/*
 * Click handler that dismisses ZxingActivity's progress dialog and then finishes it; it serves as
 * the error dialog's close button.
 */
package com.zenromex.cskz;

import android.view.View;

final class DismissAndFinishOnClickListener implements android.view.View.OnClickListener
{
    final ZxingActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.getProgressDialog().dismiss();
        activity.finish();
    }

    DismissAndFinishOnClickListener(ZxingActivity activity)
    {
        super();
        this.activity = activity;
    }
}
