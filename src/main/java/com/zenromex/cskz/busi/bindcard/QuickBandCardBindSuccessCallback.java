/*
 * Handles the bind-card result. The loading indicator is dismissed before either branch, so
 * neither outcome leaves it showing. On success the screen toasts a confirmation, posts a
 * SettingActionIntent with code 6 and closes itself; on failure it only toasts the server message
 * and stays open.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.BindBankByQuickPayResponse;
import com.zenromex.cskz.busi.setting.SettingActionIntent;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class QuickBandCardBindSuccessCallback implements EventSubscriber {
	final QuickBandCardActivity activity;

	QuickBandCardBindSuccessCallback(QuickBandCardActivity quickbandcardActivity) {
		activity = quickbandcardActivity;
	}

	public void onResult(BindBankByQuickPayResponse result) {
		activity.getUiHelper().cancel();
		if (result.isSuccess()) {
			activity.showToast("绑卡成功");
			EventBus.getInstance().post(new SettingActionIntent(activity, 6));
			activity.finish();
		} else {
			activity.showToast(result.getMessage());
		}
	}

	public final void onEventMainThread(BindBankByQuickPayResponse result) {
		onResult(result);
	}
}
