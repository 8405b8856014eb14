/*
 * Carries the loan name and invested amount to the success screen as the extras KEY_LOAN_NAME and
 * KEY_INVEST_AMOUNT; null constructor arguments are stored in the intent as null.
 */
package com.zenromex.cskz.busi.products;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class BuySuccessNavigation extends ActivityNavigator {
	private String loanName = null;
	private String investAmount = null;

	public BuySuccessNavigation(Activity ctx, String loanName2,
			String investAmount2) {
		super(ctx);
		this.loanName = loanName2;
		this.investAmount = investAmount2;
	}

	@Override
	protected void prepareIntent(Intent i) {
		i.putExtra("KEY_INVEST_AMOUNT", investAmount);
		i.putExtra("KEY_LOAN_NAME", loanName);
	}
}
