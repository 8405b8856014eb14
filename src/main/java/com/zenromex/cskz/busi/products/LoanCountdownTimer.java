/*
 * Per-row countdown that ProductItemView starts for a loan that is not open yet: each tick
 * rewrites the row's countdown text with the remaining duration, and when time runs out the row's
 * button becomes an enabled invest button.
 */
package com.zenromex.cskz.busi.products;

import android.os.CountDownTimer;
import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.busi.utils.ResourceUtil;
import com.zenromex.cskz.busi.utils.StringUtil;

class LoanCountdownTimer extends CountDownTimer {
    final ProductItemView item;
    /**
     * Holds the string ProductItemView.bind passes as item.amount; onFinish shows it as the
     * remaining investable amount, or hides the countdown text when StringUtil.isEmpty reports it
     * empty.
     */
    private final String startTime;

    LoanCountdownTimer(ProductItemView item, long millisInFuture, long countDownInterval, String startTime) {
        super(millisInFuture, countDownInterval);
        this.item = item;
        this.startTime = startTime;
    }

    @Override
    public void onFinish() {
        this.item.actionButton.setEnabled(true);
        this.item.actionButton.setText(R.string.product_action_invest);
        if (StringUtil.isEmpty(this.startTime)) {
            this.item.countdownText.setVisibility(View.GONE);
        } else {
            this.item.countdownText.setText(String.format(ResourceUtil.getString2(R.string.remain_invest_amount_formatter),
                    AmountFormatter.formatAmountText(this.startTime, true)));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.item.countdownText.setText(String.format(ResourceUtil.getString2(R.string.product_time_left_formatter),
                AmountFormatter.formatDuration(millisUntilFinished)));
    }
}
