/*
 * Passes RevokeOneInvestResponse events from the bus to CancellListActivity. It first cancels the
 * activity's UI helper; on success it shows a toast and closes the screen, otherwise it shows the
 * server's message. The activity registers it in onCreate and removes it in onReleaseResources.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.request.RevokeOneInvestResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class CancelOrderSubscriber implements EventSubscriber {
  CancelOrderSubscriber(CancellListActivity activity) {
    this.activity = activity;
  }

  final CancellListActivity activity;
  public void onCancelOrderResult(RevokeOneInvestResponse event) {
	  activity.getUiHelper().cancel();
		
		if(event.isSuccess()){
			activity.showToast("撤单成功");
			activity.finish();
		}else{
			activity.showToast(event.getMessage());
		}
    
  }
  /**
   * Entry point for the bus; forwards to onCancelOrderResult.
   */
  public void onEventMainThread(RevokeOneInvestResponse event) {
    onCancelOrderResult(event);
  }
}
