/*
 * Opens FundFlowDetailActivity for each FundFlowIdLauncher event it receives; the launcher, an
 * ActivityNavigator, fills the Intent and starts the screen.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.busi.event.ActivityNavigator;
import com.zenromex.cskz.ui.event.EventSubscriber;

class DetailLaunchHandler implements EventSubscriber {

    public void launchDetail(ActivityNavigator navigator) {
        
        navigator.launch(FundFlowDetailActivity.class);
    }
    
    public final void onEvent(FundFlowIdLauncher launcher) {
        
        launchDetail(launcher);
    }
}
