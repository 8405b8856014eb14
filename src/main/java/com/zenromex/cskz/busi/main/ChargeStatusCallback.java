/*
 * Callback for the UserStatusUtil.checkStatus that the side charge button starts. When the user is
 * not logged in it ends the loading state. When a required step is given it asks the user to
 * confirm it. Otherwise it posts the charge query whose answer ChargeQuerySubscriber receives.
 */
package com.zenromex.cskz.busi.main;

import android.widget.Toast;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.busi.request.ChargeQueryRequest;
import com.zenromex.cskz.busi.utils.UserStatusCallback;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;

class ChargeStatusCallback implements UserStatusCallback {

	final MainActivity activity;

	ChargeStatusCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNotLoggedIn() {
		// MainActivity.onClick set the side list loading before the check, so it is cleared here.
		this.activity.listLayoutView.setLoading(false);
		Toast.makeText(activity, R.string.need_login, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void startAction(ActivityNavigator action) {
		// The loading dialog is cancelled in both branches before anything else.
		this.activity.getLoadingDialog().cancel();
		// A non-null action is a step needed first. It is kept in pendingNavigator, and a confirm
		// dialog with id 11 asks the user. getStatusTextIds must return at least two ids.
		if (action != null) {
			// Dialog code 11 makes MainActivity.handleRequestCode post this navigator and then
			// clear the field.
			activity.pendingNavigator = action;
			int[] textIds = UserStatusUtil.getInstance().getStatusTextIds();
			activity.showConfirmDialog(activity.getString(textIds[0]),
							activity.getString(textIds[1]), true, 11);// 需要登陆
		} else {
			// Otherwise the charge query is posted with eventTag, so ChargeQuerySubscriber
			// picks up its response.
			this.activity.listLayoutView.setLoading(true);
			EventBus.getInstance().post(new ChargeQueryRequest(activity.eventTag));
		}
	}
}
