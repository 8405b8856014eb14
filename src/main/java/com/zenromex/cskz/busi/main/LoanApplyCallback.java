/*
 * Handles the result of a user-status check made before a loan purchase, and every outcome first
 * hides the main list's loading indicator. A user who is not logged in gets a toast. A non-null
 * navigator means another step is needed first, so it is stored on the activity and a confirm
 * dialog is shown. A null navigator lets the purchase go ahead by posting a BuyNavigation event
 * with the loan id and recommend code.
 */
package com.zenromex.cskz.busi.main;

import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.products.BuyNavigation;
import com.zenromex.cskz.busi.utils.UserStatusCallback;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;

class LoanApplyCallback implements UserStatusCallback {

	final MainActivity activity;
	private final String loanId;
	private final String recommendCode;

	LoanApplyCallback(MainActivity activity, String loanId,
			String recommendCode) {
		this.activity = activity;
		this.loanId = loanId;
		this.recommendCode = recommendCode;
	}

	@Override
	public void onNotLoggedIn() {
		activity.listLayoutView.setLoading(false);
		Toast.makeText(activity, R.string.need_login, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void startAction(ActivityNavigator route) {
		activity.listLayoutView.setLoading(false);
		if (route != null) {
			// Stored on the activity rather than here, because the dialog is answered after this
			// callback has returned.
			activity.pendingNavigator = route;
			// The first two entries supply the dialog's two strings, so the array must hold at
			// least two ids.
			int[] textIds = UserStatusUtil.getInstance().getStatusTextIds();
			activity.showConfirmDialog(activity.getString(textIds[0]),
							activity.getString(textIds[1]), true, 11);// 需要登陆
		} else {
			EventBus.getInstance().post(
					new BuyNavigation(activity, loanId, recommendCode));
		}
	}
}
