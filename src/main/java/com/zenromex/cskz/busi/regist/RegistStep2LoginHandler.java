/*
 * Ties a login sent from the second registration step to its answer. The activity's summary is the
 * request tag. The first response carrying that tag ends the wait and detaches this handler. A
 * successful one marks the user logged in, posts refresh and account events plus an
 * ActionIntentBuilder, and closes the page with RESULT_OK.
 */
package com.zenromex.cskz.busi.regist;

import android.app.Activity;

import com.zenromex.cskz.busi.request.LoginResponse;
import com.zenromex.cskz.busi.main.LoginedSideRefreshEvent;
import com.zenromex.cskz.busi.products.AccountChangedEvent;
import com.zenromex.cskz.busi.utils.UserStatusUtil;
import com.zenromex.cskz.ui.event.EventBus;
import com.zenromex.cskz.ui.event.EventSubscriber;

/**
 * Listens for login responses on the event bus and closes this registration page once the response
 * for its own request succeeds.
 */
class RegistStep2LoginHandler implements EventSubscriber
{
	final RegistStep2Activity activity;
	
	RegistStep2LoginHandler(RegistStep2Activity activity)
	{
		this.activity = activity;
	}
	
	public void handleResponse(LoginResponse response) 
	{
		/*只处理与本页面请求对应的响应*/
		if(activity.summary.equals(response.getRequestUrl()))
		{
			// Any matching response, success or not, ends the loading state and stops this handler
			// from getting later responses.
			activity.dismissLoading();
			// Once unregistered, this handler hears no further responses, so after a failed
			// attempt a retry needs it registered again.
			EventBus.getInstance().unregister(this);
	        if(response.isSuccess())
	        {
	        	// The logged-in status is stored before the refresh and account events are posted
	        	// below.
	        	UserStatusUtil.getInstance().setStatus(UserStatusUtil.Status.create(1));
	        	
	        	activity.postBusEvent(new LoginedSideRefreshEvent());
	        	activity.postBusEvent(new AccountChangedEvent());
	        	EventBus.getInstance().post(new ActionIntentBuilder(activity, 1));
	        	activity.setResult(Activity.RESULT_OK, null);
	        	// RESULT_OK with no data intent tells the calling activity that registration ended
	        	// logged in.
	        	activity.finish();
	        }
		}
	}
	
	public void onEventMainThread(LoginResponse response) 
	{
		handleResponse(response);
	}
}
