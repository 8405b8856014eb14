/*
 * Bus subscriber that starts ChargeSuccessActivity for each ChargeSuccessLauncher it receives,
 * using the launcher to fill the intent; ChargeSuccessActivity.register subscribes the shared
 * instance.
 */
package com.zenromex.cskz.busi.charge;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ChargeSuccessActivityOpener implements EventSubscriber
{
    public void openChargeSuccessActivity(ActivityNavigator navigator)
    {
        navigator.launch(ChargeSuccessActivity.class);
    }

    public final void onEvent(ChargeSuccessLauncher activate)
    {
        openChargeSuccessActivity(activate);
    }
}
