/*
 * Handles a tap in the rebind screen's sub-bank dialog. The tapped index picks a SubBank from the
 * response behind the dialog; it is stored on QuickReBandCardActivity and its name is written into
 * the keyword field.
 */
package com.zenromex.cskz.busi.bindcard;

import android.content.DialogInterface;

import com.zenromex.cskz.busi.request.BankListResponse;

class QuickReBandCardBankClickListener implements DialogInterface.OnClickListener {
	final QuickReBandCardActivity activity;
	private final BankListResponse response;

	QuickReBandCardBankClickListener(QuickReBandCardActivity quickreBandcardActivity, BankListResponse result) {
		activity = quickreBandcardActivity;
		response = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.subBank = (SubBank) response.getSubBanks().get(which);
		activity.bankKeywordEdit.setText(activity.subBank.getBankName());
	}
}
