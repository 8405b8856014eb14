/*
 * Forwards each ChargeResponse delivered by the bus to its ChargeActivity's handleChargeResult;
 * the activity subscribes it in onCreate and unsubscribes it in onDestroy.
 */
package com.zenromex.cskz.busi.charge;

import com.zenromex.cskz.ui.event.EventSubscriber;

class ChargeActivityResultListener implements EventSubscriber
{
    final ChargeActivity activity;

    ChargeActivityResultListener(ChargeActivity activity)
    {
        this.activity = activity;
    }

    public void onChargeResult(ChargeResponse response)
    {
        this.activity.handleChargeResult(response);
    }

    public void onEventMainThread(ChargeResponse response)
    {
        onChargeResult(response);
    }
}
