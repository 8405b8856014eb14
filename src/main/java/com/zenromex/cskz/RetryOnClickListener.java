package com.zenromex.cskz;

import android.view.View;

final class RetryOnClickListener implements android.view.View.OnClickListener
{

    final ZxingActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.getProgressDialog().dismiss();
        // Dismisses the error dialog and starts decoding again through the capture handler, which
        // is null while the camera is not open.
        if (activity.captureHandler != null)
            activity.captureHandler.restartDecode();
    }

    RetryOnClickListener(ZxingActivity activity)
    {
        super();
        this.activity = activity;
    }
}
