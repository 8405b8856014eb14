/*
 * Builds and fills the loan detail screen inside ProductDetailActivity: the constructor installs
 * the layout and wires the buttons, then setDetail pushes one loaded detail into the header texts,
 * the submit button and two tab pages. Both tab labels share one TabClickListener that calls
 * switchTab, which swaps the page shown in tabContent. The info page is created per detail from
 * its sell type, while the calculator page is created once and refilled on each setDetail.
 */
package com.zenromex.cskz.busi.products;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.view.navigationbar.NavigationBar;
import com.zenromex.cskz.ui.base.LoadingDialog;

public class ProductDetailView extends LoadingDialog {

    private ProductDetailActivity productDetailActivity = null;

    private ProductDetail detail = null;

    private NavigationBar navigationBar = null;
    private View backButton = null;
    private Button actionButton = null;

    private View investStatusPanel = null;
    private TextView titleText = null;
    private TextView amountText = null;
    private TextView periodText = null;
    private TextView rateText = null;
    private TextView sellTypeText = null;

    private TextView tabInfoText = null;
    private TextView tabDetailText = null;
    private View infoPanel = null;
    private View detailPanel = null;
    private LinearLayout tabContent = null;
    /**
     * Set only by setDetail for sell type 0 or 1; it stays null until then, so switchTab shows no
     * info page before a detail arrives.
     */
    private ProductPageView infoFragment = null;
    /**
     * Created once in initViews, so switchTab adds its view without a null check.
     */
    private InvestCalcView detailFragment = null;

    private Button submitButton = null;

    private View.OnClickListener tabClickListener = new TabClickListener(this);

    public ProductDetailView(ProductDetailActivity activity) {
        super(activity);
        this.productDetailActivity = activity;
        initViews();
    }

    /**
     * Highlights the chosen tab label and its border and makes its page the only child of
     * tabContent; ids other than the two tabs change nothing.
     */
    void switchTab(int viewId) {
        if (viewId == R.id.tab_info) {
            tabInfoText.setTextColor(productDetailActivity.getResources().getColor(R.color.red_text));
            infoPanel.setVisibility(View.VISIBLE);
            tabDetailText.setTextColor(productDetailActivity.getResources().getColor(R.color.grey_text));
            detailPanel.setVisibility(View.INVISIBLE);
            // Clearing first detaches whichever page was shown, so a page added before can be
            // added again without already having a parent.
            tabContent.removeAllViews();
            if (infoFragment != null) {
                tabContent.addView(infoFragment.getBackView());
            }
        } else if (viewId == R.id.tab_detail) {
            tabInfoText.setTextColor(productDetailActivity.getResources().getColor(R.color.grey_text));
            infoPanel.setVisibility(View.INVISIBLE);
            tabDetailText.setTextColor(productDetailActivity.getResources().getColor(R.color.red_text));
            detailPanel.setVisibility(View.VISIBLE);
            tabContent.removeAllViews();
            tabContent.addView(detailFragment.getBackView());
        }
    }

    private void initViews() {
        productDetailActivity.setContentView(R.layout.product_detail_);

        navigationBar = (NavigationBar) findView(R.id.title_bar);
        navigationBar.setTitle(R.string.product_detail_view_title);
        // The back icon, the right button and the submit button below share the activity as click
        // listener; getBackButton, getActionButton and getSubmitButton expose the views it
        // receives.
        backButton = navigationBar.addBackIcon();
        backButton.setOnClickListener(productDetailActivity);
        actionButton = navigationBar.addRightButton();
        actionButton.setText(R.string.buy_detail);
        actionButton.setOnClickListener(productDetailActivity);
        // Hidden until setDetail receives a detail; callers reach it through getActionButton.
        actionButton.setVisibility(View.GONE);

        investStatusPanel = findView(R.id.invest_status);
        investStatusPanel.setVisibility(View.GONE);
        titleText = (TextView) findView(R.id.p_title);
        amountText = (TextView) findView(R.id.p_amount);
        periodText = (TextView) findView(R.id.p_period);
        rateText = (TextView) findView(R.id.p_rate);
        sellTypeText = (TextView) findView(R.id.p_sell_type);

        detailFragment = new InvestCalcView(productDetailActivity);

        tabInfoText = (TextView) findView(R.id.tab_info);
        tabDetailText = (TextView) findView(R.id.tab_detail);
        infoPanel = findView(R.id.info_border);
        detailPanel = findView(R.id.detail_border);
        tabInfoText.setOnClickListener(tabClickListener);
        tabDetailText.setOnClickListener(tabClickListener);
        tabContent = (LinearLayout) findView(R.id.tab_content);

        submitButton = (Button) findView(R.id.invest_submit);
        submitButton.setOnClickListener(productDetailActivity);
    }

    private void fillDetail() {
        // Called only from setDetail after its null check, so detail is non-null here. Each text
        // gets the value it is fed: amountText the formatted annualInterestRate, periodText
        // purchaseAmountShow, rateText termCount with termUnit.
        titleText.setText(detail.title);
        amountText.setText(AmountFormatter.formatMoneyShort(detail.annualInterestRate, true));
        periodText.setText(AmountFormatter.formatAmountText(detail.purchaseAmountShow, true));
        rateText.setText(AmountFormatter.formatQuantity(detail.termCount, detail.termUnit, true));
        // Sell type also picks the navigation title; values other than 0 and 1 keep the label and
        // the title set earlier.
        switch (detail.loanSellType) {
            case 0:
                sellTypeText.setText(R.string.selltype_self);
                navigationBar.setTitle(R.string.invest_calc_view_title);
                break;
            case 1:
                sellTypeText.setText(R.string.selltype_bank);
                navigationBar.setTitle(R.string.product_detail_summary_title);
                break;
        }
    }

    View getBackButton() {
        return backButton;
    }

    void setDetail(ProductDetail detail) {
        this.detail = detail;
        // A null detail is stored but leaves the screen as it was.
        if (this.detail == null) {
            return;
        }
        // Status 0 and 2 also force investableAmountShow2 to "0" on the detail before it reaches
        // the tab pages; other statuses leave the submit button as initialised or last set.
        switch (this.detail.loanStatus) {
            case 0: {
                submitButton.setBackgroundResource(R.drawable.button_disable);
                submitButton.setEnabled(false);
                submitButton.setText(R.string.auto_settle);
                this.detail.investableAmountShow2 = "0";
                break;
            }
            case 1: {
                submitButton.setBackgroundResource(R.drawable.button_login);
                submitButton.setEnabled(true);
                submitButton.setText(R.string.product_action_invest);
                break;
            }
            case 2: {
                submitButton.setBackgroundResource(R.drawable.button_repaid_bg);
                submitButton.setText(R.string.close_auto_settle);
                this.detail.investableAmountShow2 = "0";
                break;
            }
            default:
                break;
        }
        investStatusPanel.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        fillDetail();
        // For sell types other than 0 and 1, infoFragment keeps its previous page, or stays null
        // on the first detail.
        switch (this.detail.loanSellType) {
            case 0:
                infoFragment = new ProductDetailInfoView(productDetailActivity);
                break;
            case 1:
                infoFragment = new ProductDetailSummaryView(productDetailActivity);
                break;
        }
        if (infoFragment != null) {
            infoFragment.showProducts(this.detail);
        }
        // Runs after infoFragment is chosen and filled, so the info tab shows the page for this
        // detail; each setDetail therefore returns the screen to the info tab.
        switchTab(R.id.tab_info);
        detailFragment.showProducts(this.detail);
    }

    View getActionButton() {
        return actionButton;
    }

    Button getSubmitButton() {
        return submitButton;
    }
}
