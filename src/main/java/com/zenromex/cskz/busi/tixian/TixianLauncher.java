/*
 * Carries the bank name, card number, numeric balance and display balance for the withdrawal
 * screen. It writes them into the launching intent under the same keys TixianActivity reads back.
 */
package com.zenromex.cskz.busi.tixian;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class TixianLauncher extends ActivityNavigator {
	private String bankName = null;
	private String cardNo = null;
	private double amount = 0.0;
	private String amountShow = null;
	
	public TixianLauncher(Activity launcher, 
			String bankName, String cardNo, double amount, String amountShow) {
		super(launcher);
		this.bankName = bankName;
		this.cardNo = cardNo;
		this.amount = amount;
		this.amountShow = amountShow;
	}
	
	@Override
	protected void prepareIntent(Intent intent) {
		intent.putExtra("KEY_BankName", bankName);
		intent.putExtra("KEY_CardNo", cardNo);
		// Stored as a double extra; TixianActivity reads it with getDoubleExtra and a 0.0 default.
		intent.putExtra("KEY_Amount", amount);
		intent.putExtra("KEY_AmountShow", amountShow);
	}
}
