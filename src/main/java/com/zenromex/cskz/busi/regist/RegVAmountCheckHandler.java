/*
 * Handles the amount-verification reply on RegVAmountActivity and, on success, starts the
 * pay-password submission. A failure shows the server message, but only when buildRegistKey
 * returns a key. A success first checks that an SMS code was typed whenever pending requires one.
 * It then sets user status 3 and posts a RegistPayPwdRequest carrying the code and the typed
 * password.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.RegistPayPwdRequest;
import com.zenromex.cskz.busi.request.VerifyAmountResponse;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.busi.utils.UserStatusUtil.Status;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 金额核验结果，成功后提交支付密码
 * */
class RegVAmountCheckHandler implements EventSubscriber {

	final RegVAmountActivity activity;

	RegVAmountCheckHandler(RegVAmountActivity activity) {
		this.activity = activity;
	}

	private void handleCheck(VerifyAmountResponse response) {
		activity.dismissLoading();
		if (!response.isSuccess()) {
			String key = activity.buildRegistKey(String.valueOf(2));
			// A null key ends handling with no message, after the loading has already been
			// dismissed.
			if (key == null) {
				return;
			}
			activity.showLoadingWithCode(response.getMessage(), true, -1);
		} else {
			String code = ((RegVAmountView) activity.loadingDialog).getCodeText();
			// pending is set by RegVAmountVerifyHandler. When it is false, an empty code is still
			// sent in the request.
			if (activity.pending && (code == null || code.length() == 0)){
				// 需要短信验证码但尚未填写
				activity.showLoadingWithCode("请输入验证码", true, -1);
				return;
			}
			UserStatusUtil.getInstance().setStatus(Status.create(3));
			activity.setLoadingCancelable(null, false);
			EventBus.getInstance().post(new RegistPayPwdRequest(code, ((RegVAmountView) activity.loadingDialog).getInputText()));
		}
	}

	public void onCheckEvent(VerifyAmountResponse response) {
		handleCheck(response);
	}

	public void onEventMainThread(VerifyAmountResponse event) {
		onCheckEvent(event);
	}

}
