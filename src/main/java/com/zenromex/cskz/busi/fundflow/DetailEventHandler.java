/*
 * Forwards each FundFlowDetailResponse delivered by the event bus to the detail activity it was
 * built for, which renders it.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.ui.event.EventSubscriber;

class DetailEventHandler implements EventSubscriber {

    /**
     * The owning activity, which unregisters this handler in its onDestroy.
     */
    final FundFlowDetailActivity activity;
    
    DetailEventHandler(FundFlowDetailActivity activity) {
        
        this.activity = activity;
    }
    
    public void handleResult(FundFlowDetailResponse fundflowResult) {

        this.activity.showResult(fundflowResult);
    }
    
    public void onEventMainThread(FundFlowDetailResponse fundflowResult) {

        handleResult(fundflowResult);
    }
}
