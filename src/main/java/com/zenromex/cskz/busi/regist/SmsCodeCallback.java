/*
 * Subscriber for the SMS code request. It closes the loading dialog and shows the server message
 * on failure. On success it locks the send-code button and starts the resend countdown.
 */
package com.zenromex.cskz.busi.regist;

import com.zenromex.cskz.busi.request.SendVCodeResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class SmsCodeCallback implements EventSubscriber
{
	final RegBindCardByDaikouActivity activity;
	  SmsCodeCallback(RegBindCardByDaikouActivity activity)
	  {
	    this.activity = activity;
	  }

	  public void onSmsResult(SendVCodeResponse response){
		  handleSmsResult(response);
	  }

	  /**
	   * The timer ticks every 1000 ms, and ResendCodeTimer.onFinish unlocks the button again.
	   */
	  protected void handleSmsResult(SendVCodeResponse response) {
		    this.activity.dismissLoading();
		    if (!response.isSuccess()) {
		      this.activity.showLoadingWithCode(response.getMessage(), true, -1);
		    }else {
		      ((BindCardView)this.activity.loadingDialog).getSendCodeButton().setEnabled(false);
		      // count down 60 seconds before the code can be sent again
		      new ResendCodeTimer(this, 60000L, 1000L).start();
		    }
		  }

		  /**
		   * Method the event bus calls with each SendVCodeResponse.
		   */
		  public void onEventMainThread(SendVCodeResponse response) {
		    onSmsResult(response);
		  }
}
