/*
 * Handles a tap in the sub-bank choice dialog. The tapped index picks a SubBank from the same
 * response that filled the dialog. That SubBank is stored on the activity, and its name is written
 * into the keyword field.
 */
package com.zenromex.cskz.busi.bindcard;

import android.content.DialogInterface;

import com.zenromex.cskz.busi.request.BankListResponse;

class QuickBandCardBankClickListener implements DialogInterface.OnClickListener {
	final QuickBandCardActivity activity;

	QuickBandCardBankClickListener(QuickBandCardActivity activity, BankListResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.subBank = (SubBank) response.getSubBanks().get(which);
		activity.bankKeywordEdit.setText(activity.subBank.getBankName());
	}

	private final BankListResponse response;
}
