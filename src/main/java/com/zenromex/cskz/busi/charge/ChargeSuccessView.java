/*
 * Builds and drives the charge-success layout for ChargeSuccessActivity. The constructor sets the
 * content view, looks up the navigation bar's back icon, the amount text and three buttons, and
 * makes the activity the click listener of each. The getters let the activity tell, by identity,
 * which view was clicked. setAmount then shows the formatted balance.
 */
package com.zenromex.cskz.busi.charge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class ChargeSuccessView extends LoadingDialog
{
    private ChargeSuccessActivity activity = null;

    private NavigationBar navigationBar = null;
    private View backView = null;

    private TextView amountText = null;

    private Button confirmButton = null;
    private Button investButton = null;
    private Button homeButton = null;

    public ChargeSuccessView(ChargeSuccessActivity activity)
    {
        super(activity);

        this.activity = activity;

        initViews();
    }

    private void initViews()
    {
        // setContentView has to come before the findViewById calls, which would otherwise return
        // null.
        this.activity.setContentView(R.layout.charge_success);

        this.navigationBar = ((NavigationBar) this.activity.findViewById(R.id.success_nav_bar));
        this.navigationBar.setTitle(R.string.busi_charge_success_title);
        this.backView = this.navigationBar.addBackIcon();
        this.backView.setOnClickListener(this.activity);

        this.amountText = ((TextView) this.activity.findViewById(R.id.amount_text));

        this.confirmButton = ((Button) this.activity.findViewById(R.id.success_confirm_button));
        this.confirmButton.setOnClickListener(this.activity);

        this.investButton = ((Button) this.activity.findViewById(R.id.invest_button));
        this.investButton.setOnClickListener(this.activity);

        this.homeButton = ((Button) this.activity.findViewById(R.id.home_button));
        this.homeButton.setOnClickListener(this.activity);
    }

    public View getConfirmButton()
    {
        return this.confirmButton;
    }

    public void setAmount(String balance, boolean showGotoInvest)
    {
        // The flag controls the confirm button, not the invest button: confirm is shown when the
        // flag is true and removed from the layout (GONE) when it is false, while the invest and
        // home buttons stay as the layout defines them.
        this.amountText.setText(AmountFormatter.formatDecimal(AmountFormatter.parseDouble(balance), false));
        if (showGotoInvest)
        {
            this.confirmButton.setVisibility(View.VISIBLE);
        }
        else
        {
            this.confirmButton.setVisibility(View.GONE);
        }
    }

    public View getInvestButton()
    {
        return this.investButton;
    }

    public View getHomeButton()
    {
        return this.homeButton;
    }

    public View getBackButton()
    {
        return this.backView;
    }
}
