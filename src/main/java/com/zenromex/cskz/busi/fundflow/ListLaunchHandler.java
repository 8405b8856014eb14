/*
 * Opens FundFlowListActivity for each FundFlowTypeLauncher event it receives; the launcher, an
 * ActivityNavigator, fills the Intent and starts the screen.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ListLaunchHandler implements EventSubscriber {

    public void launchList(ActivityNavigator navigator) {
        
        navigator.launch(FundFlowListActivity.class);
    }
    
    public final void onEvent(FundFlowTypeLauncher launcher) {
        
        launchList(launcher);
    }
}
