/*
 * Callback for the status check that the side cash button starts. When the user is not logged in
 * it shows a toast. When a required step is given it asks the user to confirm it through dialog
 * code 11. Otherwise it posts the cash data request for CashDataSubscriber to pick up.
 */
package com.zenromex.cskz.busi.main;

import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.request.CashDataRequest;
import com.zenromex.cskz.busi.utils.UserStatusCallback;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;

class TixianStatusCallback implements UserStatusCallback {

	final MainActivity activity;

	TixianStatusCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNotLoggedIn() {
		// Unlike ChargeStatusCallback, not being logged in cancels the loading dialog instead of the
		// list spinner.
		this.activity.getLoadingDialog().cancel();
		Toast.makeText(activity, R.string.need_login, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void startAction(ActivityNavigator action) {
		activity.getLoadingDialog().cancel();
		// A pending step is stored and confirmed through dialog id 11. The status array needs at
		// least two text ids.
		if (action != null) {
			// MainActivity.handleRequestCode clears this again after it posts the navigator for
			// code 11.
			activity.pendingNavigator = action;
			int[] textIds = UserStatusUtil.getInstance().getStatusTextIds();
			activity.showConfirmDialog(activity.getString(textIds[0]),
							activity.getString(textIds[1]), true, 11);// 需要登陆
		} else {
			// The list stays loading until onCashDataResult clears it when the response arrives.
			this.activity.listLayoutView.setLoading(true);
			// Tagged with eventTag so that CashDataSubscriber accepts the matching
			// CashDataResponse.
			EventBus.getInstance().post(new CashDataRequest(activity.eventTag));
		}
	}
}
