/*
 * Navigator that stores an integer action code and adds it to the launch intent under the extra
 * key KEY_ACTION.
 */
package com.zenromex.cskz.busi.setting;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class ActionIntent extends ActivityNavigator {
	private int action = 0;
	public ActionIntent(Activity who ,int placeToGo) {
		super(who);
		action = placeToGo;
	}

	@Override
	protected void prepareIntent(Intent intent) {
		intent.putExtra("KEY_ACTION", action);
	}

}
