/*
 * Navigator for ContactUsActivity that adds nothing to the launch intent.
 */
package com.zenromex.cskz.busi.contactus;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.busi.event.ActivityNavigator;

/**
 * ContactUsNavigator 联系我们导航器
 */
public class ContactUsNavigator extends ActivityNavigator {
    public ContactUsNavigator(Activity activity) {
        super(activity);
    }

    /**
     * Left empty because ContactUsActivity reads no intent extras.
     */
    @Override
    protected void prepareIntent(Intent intent) {
    }
}
