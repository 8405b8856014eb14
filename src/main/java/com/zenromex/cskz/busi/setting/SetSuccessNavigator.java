/*
 * Opens SetSuccessActivity each time a SettingActionIntent is posted, such as the one
 * SetPwdActivity sends after a successful change.
 */
package com.zenromex.cskz.busi.setting;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * 设置成功页面广播
 */
class SetSuccessNavigator implements EventSubscriber
{
	public void navigate(ActivityNavigator activitynavigator)
	{
		activitynavigator.launch(SetSuccessActivity.class);
	}

	public final void onEvent(SettingActionIntent settingactionintent)
	{
		navigate(settingactionintent);
	}
}
