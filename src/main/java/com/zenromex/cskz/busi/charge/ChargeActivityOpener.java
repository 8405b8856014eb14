/*
 * Bus subscriber that starts ChargeActivity for each ChargeLauncher it receives, using the
 * launcher itself as the navigator that fills the intent.
 */
package com.zenromex.cskz.busi.charge;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ChargeActivityOpener implements EventSubscriber
{
    public void openChargeActivity(ActivityNavigator navigator)
    {
        navigator.launch(ChargeActivity.class);
    }

    public final void onEvent(ChargeLauncher activate)
    {
        openChargeActivity(activate);
    }
}
