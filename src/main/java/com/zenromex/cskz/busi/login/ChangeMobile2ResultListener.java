/*
 * Bus subscriber for the outcome of ChangeMobile2Activity's CheckNewMobileRequest, delivered on
 * the main thread through onEventMainThread. It hides the loading indicator, then either toasts
 * the server message or completes the change and closes the screen.
 */
package com.zenromex.cskz.busi.login;

import com.zenromex.cskz.busi.request.CheckNewMobileResponse;
import com.zenromex.cskz.busi.setting.SettingActionIntent;
import com.zenromex.cskz.busi.utils.LoginInfoUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

 class ChangeMobile2ResultListener implements EventSubscriber {
	final ChangeMobile2Activity activity;

	ChangeMobile2ResultListener(ChangeMobile2Activity activity) {
		this.activity = activity;
	}

	private void finishModifyMobile() {
		activity.showToast("手机号码修改成功");
		// Saves the number the activity last validated as the stored user name, before the
		// activity is finished.
		LoginInfoUtil.saveUserName(activity.mobile);
		EventBus.getInstance().post(new SettingActionIntent(activity, 4));
		activity.finish();
	}

	public void handleModifyResult(CheckNewMobileResponse response) {
		// Cancelled before branching so the indicator is hidden on success and failure alike.
		activity.getUiHelper().cancel();
		if (response.isSuccess()) {
			finishModifyMobile();
		} else {
			activity.showToast(response.getMessage());
		}
	}

	public void onEventMainThread(CheckNewMobileResponse response) {
		handleModifyResult(response);
	}
}
