/*
 * Navigator that passes an integer action code to the launched activity under the extra key
 * "action", unlike ActionIntent, which uses KEY_ACTION.
 */
package com.zenromex.cskz.busi.setting;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class SettingActionIntent extends ActivityNavigator {
    private int action = 0;

    public SettingActionIntent(Activity who, int placeToGo) {
        super(who);
        action = placeToGo;
    }

    @Override
    protected void prepareIntent(Intent intent) {
        intent.putExtra("action", action);
    }
}
