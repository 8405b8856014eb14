/*
 * Handles the reply to the RegistPayPwdRequest posted by RegVAmountCheckHandler. A failure shows
 * the server message. A success sets user status 4, posts an ActionIntentBuilder with type 3,
 * which RegSuccessNavigator subscribes to, and finishes the activity.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.RegistPayPwdResponse;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil.Status;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 支付密码设置结果
 * */
class RegVAmountDoneHandler implements EventSubscriber {

	final RegVAmountActivity activity;

	RegVAmountDoneHandler(RegVAmountActivity activity) {
		this.activity = activity;
	}

	private void handleDone(RegistPayPwdResponse response) {
		activity.dismissLoading();
		if (!response.isSuccess()) {
			activity.showLoadingWithCode(response.getMessage(), true, -1);
		} else {
			 // 修改用户状态
           UserStatusUtil.getInstance().setStatus(Status.create(4));
			EventBus.getInstance().post(new ActionIntentBuilder(activity, 3));
			activity.finish();
		}
	}

	public void onDoneEvent(RegistPayPwdResponse response) {
		handleDone(response);
	}

	public void onEventMainThread(RegistPayPwdResponse event) {
		onDoneEvent(event);
	}
}
