/*
 * Handles the set-payment-password response. The loading indicator is dismissed before either
 * branch. Success shows a confirmation toast, posts a SettingActionIntent and closes the screen;
 * failure only toasts the server message and leaves the screen open.
 */
package com.zenromex.cskz.busi.bindcard;

import com.zenromex.cskz.busi.request.RegistPayPwdByPhoneResponse;
import com.zenromex.cskz.busi.setting.SettingActionIntent;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

class SetPayPasswordResultCallback implements EventSubscriber
{
	final SetPayPasswordActivity activity;

	SetPayPasswordResultCallback(SetPayPasswordActivity forgetpasswordActivity)
	{
		activity = forgetpasswordActivity;
	}

	private void onSetPasswordSuccess()
	{
		activity.showToast("支付密码设置成功");
		// SettingActionIntent code 5 is posted to EventBus before finish(). The bind-card flows
		// post 6 and 7.
		EventBus.getInstance().post(new SettingActionIntent(activity, 5));
		activity.finish();
	}

	/**
	 * Cancelling before branching means neither outcome leaves the indicator visible, and a
	 * failure lets the user correct the input and submit again.
	 */
	public void onResult(RegistPayPwdByPhoneResponse result)
	{
		activity.getUiHelper().cancel();
		if(result.isSuccess())
		{
			onSetPasswordSuccess();
		}
		else
		{
			activity.showToast(result.getMessage());
		}
	}

	public void onEventMainThread(RegistPayPwdByPhoneResponse result)
	{
		onResult(result);
	}
}
