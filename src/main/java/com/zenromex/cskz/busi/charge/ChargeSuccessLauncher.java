/*
 * Navigation event that opens ChargeSuccessActivity with a balance and a show-go-to-invest flag;
 * ChargeActivity posts it with the charge response's user amount and its own from-buy flag.
 */
package com.zenromex.cskz.busi.charge;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class ChargeSuccessLauncher extends ActivityNavigator
{
    private String balance = null;

    private boolean showGotoInvest = false;

    public ChargeSuccessLauncher(Activity parent, String balance, boolean showGotoInvest)
    {
        super(parent);
        this.balance = balance;
        this.showGotoInvest = showGotoInvest;
    }

    @Override
    protected void prepareIntent(Intent intent)
    {
        // These keys must match the ones ChargeSuccessActivity.onCreate reads.
        intent.putExtra("INTENT_KEY_YUE", this.balance);
        intent.putExtra("INTENT_KEY_SHOW_GOTO_INVEST", this.showGotoInvest);
    }
}
