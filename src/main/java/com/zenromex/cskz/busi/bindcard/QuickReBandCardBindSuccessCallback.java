/*
 * Handles the rebind result. The loading indicator is dismissed before either branch. On success
 * the screen toasts a confirmation, posts a SettingActionIntent with code 7, where the first bind
 * flow posts 6, and closes. On failure it only toasts the server message and stays open.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.BindBankByQuickPayResponse;
import com.zenromex.cskz.busi.setting.SettingActionIntent;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickReBandCardBindSuccessCallback implements EventSubscriber {
	final QuickReBandCardActivity activity;

	QuickReBandCardBindSuccessCallback(QuickReBandCardActivity quickreBandcardActivity) {
		activity = quickreBandcardActivity;
	}

	public void onResult(BindBankByQuickPayResponse result) {
		activity.getUiHelper().cancel();
		if (result.isSuccess()) {
			activity.showToast("绑卡成功");
			EventBus.getInstance().post(new SettingActionIntent(activity, 7));
			activity.finish();
		} else {
			activity.showToast(result.getMessage());
		}
	}

	public final void onEventMainThread(BindBankByQuickPayResponse result) {
		onResult(result);
	}
}
