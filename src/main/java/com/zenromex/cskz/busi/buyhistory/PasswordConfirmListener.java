/*
 * Handles the confirm button of BuyHistoryActivity's payment-password dialog for one row, holding
 * the loanId bound when the dialog was shown. The dialog is dismissed, then its text is checked:
 * blank or too-short input gets a toast, and anything else goes to cancelOrder.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.View;

class PasswordConfirmListener implements View.OnClickListener {

	final BuyHistoryActivity activity;
	private final String loanId;

	PasswordConfirmListener(BuyHistoryActivity activity, String loanId) {
		this.activity = activity;
		this.loanId = loanId;
	}

	@Override
	public void onClick(View view) {
		activity.passwordDialog.dismiss();

		String pwd = activity.passwordDialog.getInputText();
		// Blank input gets its own message before the length rule: "" shows the first toast, "abc"
		// the second, and "abcdef" starts the revoke.
		if (activity.isBlank(pwd)) {
			activity.showToast("请输入支付密码");
		} else if (!activity.isValidPassword(pwd)) {
			activity.showToast("请输入正确的支付密码");
		} else {

			activity.cancelOrder(pwd, loanId);
		}

	}

}
