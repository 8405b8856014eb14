/*
 * Navigation event that opens ChargeActivity with its charge data and from-buy flag. prepareIntent
 * writes both in the form ChargeActivity reads back: ChargeInfo.pushToIntent pairs with
 * pullFromIntent, and the boolean travels under "KEY_OF_FROM_BUY".
 */
package com.zenromex.cskz.busi.charge;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.data.ChargeInfo;

public class ChargeLauncher extends ActivityNavigator
{
    private ChargeInfo chargeData = null;

    private boolean fromBuy = false;

    public ChargeLauncher(Activity parent, ChargeInfo data, boolean fromBuy)
    {
        super(parent);

        this.chargeData = data;
        this.fromBuy = fromBuy;
    }

    @Override
    protected void prepareIntent(Intent intent)
    {
        // With null data no charge extras are written, but the flag still is.
        if (this.chargeData != null)
        {
            this.chargeData.pushToIntent(intent);
        }
        intent.putExtra("KEY_OF_FROM_BUY", this.fromBuy);
    }
}
