/*
 * Screen shown after a successful charge. onCreate takes the balance and the show-go-to-invest
 * flag from the intent, under the keys ChargeSuccessLauncher writes. It then builds a
 * ChargeSuccessView, which fills the layout and routes all four button clicks back to onClick. The
 * back and confirm buttons both just go back. The invest button posts a clear-top route and the
 * home button opens a fund-flow screen for CHONGZHI, and each then finishes this screen.
 */
package com.zenromex.cskz.busi.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenromex.cskz.busi.fundflow.FundFlowType;
import com.zenromex.cskz.busi.fundflow.FundFlowTypeLauncher;
import com.zenromex.cskz.busi.main.ClearTopRouteAction;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class ChargeSuccessActivity extends BaseActivity implements View.OnClickListener
{
    private static final EventSubscriber successListener = new ChargeSuccessActivityOpener();

    private String balance = null;

    private boolean showGotoInvest = false;

    public static final void register()
    {
        EventBus.getInstance().register(successListener);
    }

    @Override
    public void onClick(View view)
    {
        if (view == ((ChargeSuccessView) this.loadingDialog).getBackButton())
        {
            onBackPressed();
        }
        else if (view == ((ChargeSuccessView) this.loadingDialog).getInvestButton())
        {
            // The event is posted before finish, with this activity as its parent.
            postBusEvent(new ClearTopRouteAction(this, true));
            finish();
        }
        else if (view == ((ChargeSuccessView) this.loadingDialog).getConfirmButton())
        {
            onBackPressed();
        }
        else if (view == ((ChargeSuccessView) this.loadingDialog).getHomeButton())
        {
            postBusEvent(new FundFlowTypeLauncher(this, FundFlowType.CHONGZHI));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        this.balance = intent.getStringExtra("INTENT_KEY_YUE");
        this.showGotoInvest = intent.getBooleanExtra("INTENT_KEY_SHOW_GOTO_INVEST", false);

        this.loadingDialog = new ChargeSuccessView(this);
        ((ChargeSuccessView) this.loadingDialog).setAmount(this.balance, this.showGotoInvest);
    }
}
