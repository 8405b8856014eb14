/*
 * Subscribes to ContactUsNavigator events and starts ContactUsActivity through the navigator
 * carried by each event; ContactUsActivity.register puts one instance on the bus.
 */
package com.zenromex.cskz.busi.contactus;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * ContactUsLauncher 联系我们启动器
 */
class ContactUsLauncher implements EventSubscriber {
    /**
     * 启动 ContactUsActivity
     *
     * @param navigator
     */
    public void launchContactUs(ActivityNavigator navigator) {
        navigator.launch(ContactUsActivity.class);
    }

    /**
     * 处理 ContactUsNavigator 事件
     *
     * @param navigator
     */
    public final void onEvent(ContactUsNavigator navigator) {
        // The event object is itself the navigator, so no other context is needed to launch.
        launchContactUs(navigator);
    }
}
