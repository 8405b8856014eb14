/*
 * Charge screen that collects an amount and a payment password and submits a withholding charge.
 * onCreate reads the ChargeInfo and the from-buy flag from the intent, builds a ChargeView and
 * subscribes the result listener; the view is kept in the inherited loadingDialog field, so every
 * cast below depends on it. A confirm click validates through ChargeView.getErrorMessage, disables
 * the button and posts a WithholdChargeRequest on the bus. The ChargeResponse comes back through
 * ChargeActivityResultListener into handleChargeResult, which re-enables the button. Once
 * registered, the static opener starts this screen for posted ChargeLauncher events.
 */
package com.zenromex.cskz.busi.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.config.ServerConfig;
import com.zenromex.cskz.busi.data.ChargeInfo;
import com.zenromex.cskz.busi.main.NotifyLoginedSideViewUpdateMsg;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;
import com.zenromex.cskz.busi.view.browser.BrowserLaunchAction;
import com.zenromex.cskz.ui.base.BaseActivity;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

public class ChargeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    private static final EventSubscriber chargeListener = new ChargeActivityOpener();

    private ChargeInfo chargeData = null;

    private boolean fromBuy = false;

    private final EventSubscriber resultListener = new ChargeActivityResultListener(this);

    /**
     * On success this refreshes the logged-in side view, opens the success screen with the
     * returned user amount, passes fromBuy as that screen's show-go-to-invest flag, and closes
     * this screen; a null response is treated as a network error.
     */
    void handleChargeResult(ChargeResponse response)
    {
        dismissLoading();
        ((ChargeView) this.loadingDialog).getConfirmButton().setEnabled(true);

        if (response == null)
        {
            showLoadingWithCode(this.getString(R.string.busi_network_error), true, -1);
        }
        else if (response.isSuccess())
        {
            postBusEvent(new NotifyLoginedSideViewUpdateMsg(NotifyLoginedSideViewUpdateMsg.UpdateFrom.UpdateFromServer));
            postBusEvent(new ChargeSuccessLauncher(this, response.getUserAmount(), this.fromBuy));
            finish();
        }
        else
        {
            showLoadingWithCode(response.getMessage(), true, -1);
        }
    }

    /**
     * Call this once, before ChargeLauncher events are posted, so that the shared opener receives
     * them.
     */
    public static final void register()
    {
        EventBus.getInstance().register(chargeListener);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (buttonView == ((ChargeView) this.loadingDialog).getAgreeCheckBox())
        {
            ((ChargeView) this.loadingDialog).setConfirmEnabled(isChecked);
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view == ((ChargeView) this.loadingDialog).getBackView())
        {
            onBackPressed();
        }
        else if (view == ((ChargeView) this.loadingDialog).getConfirmButton())
        {
            String msg = ((ChargeView) this.loadingDialog).getErrorMessage(this.chargeData.isProtocolSigned());
            if (!StringUtil.isEmpty(msg))
            {
                showLoadingWithCode(msg, true, -1);
                return;
            }

            // The button stays disabled until handleChargeResult runs, which stops a second
            // request from being sent while one is pending.
            setLoadingCancelable(null, false);
            ((ChargeView) this.loadingDialog).getConfirmButton().setEnabled(false);

            postBusEvent(new WithholdChargeRequest(((ChargeView) this.loadingDialog).getAmountText(), ((ChargeView) this.loadingDialog).getPayPassword()));
        }
        else if (view == ((ChargeView) this.loadingDialog).getProtocolView())
        {
            // The protocol page is loaded with the account token passed as a query parameter.
            String url = ServerConfig.getInstance().getBaseUrl() + "/protocol/getProtocolPage?token=" + AccountManager.getInstance().getData().getToken();

            postBusEvent(new BrowserLaunchAction(this, url, null));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        this.chargeData = ChargeInfo.pullFromIntent(intent);

        this.fromBuy = intent.getBooleanExtra("KEY_OF_FROM_BUY", false);

        this.loadingDialog = new ChargeView(this);
        ((ChargeView) this.loadingDialog).bindData(this.chargeData);

        registerBusListener(this.resultListener);
    }

    @Override
    protected void onDestroy()
    {
        unregisterBusListener(this.resultListener);

        super.onDestroy();
    }
}
