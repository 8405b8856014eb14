/*
 * One loan row of the product list: the constructor inflates the row layout, looks up its texts
 * and tags the root view with this object so ProductListAdapter can recover it from a recycled
 * view. bind writes a LoanProduct into the row, choosing the button look and the extra line under
 * it by loan status. For a loan that opens later, bind starts a LoanCountdownTimer that keeps
 * rewriting countdownText and actionButton, which is why those two fields are package-visible.
 */
package com.zenromex.cskz.busi.products;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;

public class ProductItemView {

    private View rootView = null;
    private TextView titleText = null;
    private TextView rateText = null;
    private TextView periodText = null;
    private TextView termText = null;
    private TextView sellTypeText = null;
    private TextView progressText = null;

    TextView actionButton = null;
    TextView countdownText = null;

    /**
     * At most one timer per row: startCountdown cancels the previous one, and
     * ProductListAdapter.clearItems cancels it through getCountDownTimer.
     */
    private CountDownTimer countDownTimer;

    public ProductItemView(ProductListFragment activity, LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.product_item, null);
        titleText = (TextView) rootView.findViewById(R.id.p_title);
        rateText = (TextView) rootView.findViewById(R.id.p_amount);
        periodText = (TextView) rootView.findViewById(R.id.p_period);
        termText = (TextView) rootView.findViewById(R.id.p_rate);
        sellTypeText = (TextView) rootView.findViewById(R.id.item_sell_type);
        progressText = (TextView) rootView.findViewById(R.id.p_progress_show);
        actionButton = (TextView) rootView.findViewById(R.id.p_invest);
        countdownText = (TextView) rootView.findViewById(R.id.p_time_left);

        this.rootView.setTag(this);
    }

    /**
     * Writes the starting value at once, before the timer's callbacks run. Example: startTime
     * 1,000,060,000 and serverTime 1,000,000,000 give timeleft 60,000, so the timer ticks every
     * 1,000 ms for about a minute.
     */
    private void startCountdown(long startTime, long serverTime, String amount) {
        long timeleft = startTime - serverTime;
        this.countdownText.setText(String.format(ResourceUtil.getString2(R.string.product_time_left_formatter),
                new Object[]{AmountFormatter.formatDuration(timeleft)}));
        // Cancelling first keeps an older timer from writing to the same views after the row is
        // bound again.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new LoanCountdownTimer(this, timeleft, 1000, amount);
        this.countDownTimer.start();
    }

    public CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    public void bind(LoanProduct item) {
        // The title also goes into titleText's tag; for status 0 the loan id becomes the button's
        // tag, and for status 2 the Integer 2 does.
        this.titleText.setTag(item.title);
        switch (item.loanStatus) {
            case 0: {
                this.actionButton.setTag(item.loanId);
                this.actionButton.setBackgroundResource(R.drawable.button_waiting_);
                this.actionButton.setEnabled(true);
                this.actionButton.setText(R.string.product_action_wait);
                // Throws NumberFormatException when serverTime is null or not a decimal long, so
                // status-0 loans need it set.
                long serverTime = Long.valueOf(item.serverTime);
                // Only a loan opening after the server time gets a countdown; at or past that
                // time, countdownText keeps its current visibility and text.
                if (item.openStartTime > serverTime) {
                    this.countdownText.setVisibility(View.VISIBLE);
                    startCountdown(item.openStartTime, serverTime, item.amount);
                }
                break;
            }
            case 1: {
                this.actionButton.setBackgroundResource(R.drawable.button_login);
                this.actionButton.setEnabled(true);
                this.actionButton.setText(R.string.product_action_invest);
                // An open loan shows its remaining amount under the button, or hides that line
                // when StringUtil.isEmpty reports getRemainingAmount empty.
                if (!StringUtil.isEmpty(item.getRemainingAmount())) {
                    this.countdownText.setVisibility(View.VISIBLE);
                    this.countdownText.setText(String.format(ResourceUtil.getString2(R.string.remain_invest_amount_formatter),
                            AmountFormatter.formatAmountText(item.getRemainingAmount(), true)));
                } else {
                    this.countdownText.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                this.actionButton.setTag(Integer.valueOf(2));
                this.actionButton.setBackgroundResource(R.drawable.button_repaid);
                this.actionButton.setEnabled(true);
                this.actionButton.setText(R.string.product_action_repaid);
                this.countdownText.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        this.titleText.setText(item.title);
        this.rateText.setText(AmountFormatter.formatMoneyShort(item.annualInterestRate, false));
        this.periodText.setText(AmountFormatter.formatAmountText(item.purchaseAmountShow, true));
        this.termText.setText(AmountFormatter.formatQuantity(item.termCount, item.termUnit, true));
        // Sell types other than 0 and 1 leave the label from an earlier bind of this reused row.
        switch (item.loanSellType) {
            case 0:
                this.sellTypeText.setText(R.string.selltype_self);
                break;
            case 1:
                this.sellTypeText.setText(R.string.selltype_bank);
                break;
        }
        // Joined as start/end; a null date appears as the text null in either half.
        this.progressText.setText(new StringBuilder(String.valueOf(item.borrowBearingStartDate))
                .append("/").append(item.borrowBearingEndDate).toString());
    }

    public View getView() {
        return this.rootView;
    }
}
