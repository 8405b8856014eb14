/*
 * Navigator that launches its target activity with no extras, leaving the intent as the base class
 * builds it.
 */
package com.zenromex.cskz.busi.setting;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public class PlainIntent extends ActivityNavigator {

    public PlainIntent(Activity who) {
        super(who);
    }

    @Override
    protected void prepareIntent(Intent intent) {
    }
}
