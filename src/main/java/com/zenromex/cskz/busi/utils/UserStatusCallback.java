/*
 * Hooks a caller supplies to the status check; onNotLoggedIn is called when login fails.
 */
package com.zenromex.cskz.busi.utils;

import com.zenromex.cskz.busi.event.ActivityNavigator;

public interface UserStatusCallback {
    public void startAction(ActivityNavigator navigator);
    public void onNotLoggedIn();
}
