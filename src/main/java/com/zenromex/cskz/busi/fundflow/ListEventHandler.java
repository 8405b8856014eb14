/*
 * Passes each FundFlowListResponse delivered by the event bus to the list activity it was created
 * for, whose showResult updates the paging and the rows.
 */
package com.zenromex.cskz.busi.fundflow;

import com.zenromex.cskz.ui.event.EventSubscriber;

class ListEventHandler implements EventSubscriber {

    final FundFlowListActivity activity;
    
    ListEventHandler(FundFlowListActivity activity) {
        
        this.activity = activity;
    }
    
    public void handleResult(FundFlowListResponse btcResult) {
        
        this.activity.showResult(btcResult);
    }
    
    public void onEventMainThread(FundFlowListResponse btcResult) {
        
        handleResult(btcResult);
    }
}
