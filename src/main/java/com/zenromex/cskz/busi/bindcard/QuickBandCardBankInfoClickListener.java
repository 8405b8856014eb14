/*
 * Handles a tap in the bank choice dialog. The index selects a BankInfo from the response that
 * built the dialog. That entry becomes the activity's bank and its name is shown on
 * pickAreaButton, and its area flag decides whether the sub-bank row is visible.
 */
package com.zenromex.cskz.busi.bindcard;

import android.content.DialogInterface;
import android.view.View;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.request.QuickPayBankCodesResponse;

class QuickBandCardBankInfoClickListener implements DialogInterface.OnClickListener {
	final QuickBandCardActivity activity;

	QuickBandCardBankInfoClickListener(QuickBandCardActivity activity, QuickPayBankCodesResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.bank = (BankInfo) response.getBankCodes().get(which);
		activity.pickAreaButton.setText(activity.bank.getBankName());
		// Only an isArea of exactly "0" shows the sub-bank row; any other value, for example "1",
		// sets it GONE.
		if (activity.bank.getIsArea().equals("0")) {
			activity.findViewById(R.id.bank_subBank).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.bank_subBank).setVisibility(View.GONE);
		}
	}

	private final QuickPayBankCodesResponse response;
}
