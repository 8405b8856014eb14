/*
 * Base for bus events that open another screen. A subclass fills the Intent in prepareIntent, and
 * launch builds that Intent for the given class and starts it from the held activity. It asks for
 * a result only when a request code was supplied, and both paths apply the same transition.
 */
package com.zenromex.cskz.busi.event;

import android.app.Activity;
import android.content.Intent;

import com.zenromex.cskz.ui.event.Event;

/**
 * 提供 Activity 跳转功能
 */
public abstract class ActivityNavigator implements Event {

    protected Activity activity = null;
    /**
     * -1234567 is a sentinel meaning no request code was supplied, so launch uses startActivity
     * instead of startActivityForResult.
     */
    protected int requestCode = -1234567;
    
    public ActivityNavigator(Activity activity) {
        
        this.activity = activity;
    }
    
    public ActivityNavigator(Activity activity, int requestCode) {
        
        this(activity);
        this.requestCode = requestCode;
    }
    
    protected abstract void prepareIntent(Intent intent);
    
    public void launch(Class activityClass) {
        
        Intent intent = new Intent(activity, activityClass);
        prepareIntent(intent);
        
        if (requestCode == -1234567) {
            activity.startActivity(intent);
            activity.overridePendingTransition(2130968584, 2130968586);
        } else {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(2130968584, 2130968586);
        }
    }
}
