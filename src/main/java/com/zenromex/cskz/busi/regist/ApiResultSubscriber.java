/*
 * Forwards area lookup results from the event bus to ProvinceCityDialog's handler as messages. A
 * successful response is sent whole with what = 1. A failed one sends only its message text, with
 * what = 2.
 */
package com.zenromex.cskz.busi.regist;

import android.os.Message;

import com.zenromex.cskz.busi.request.AreaInfoResponse;
import com.zenromex.cskz.ui.event.EventSubscriber;

class ApiResultSubscriber implements EventSubscriber
{
	final ProvinceCityDialog owner;
	
	ApiResultSubscriber(ProvinceCityDialog owner)
	{
		this.owner = owner;
	}
	
	private void sendResult(AreaInfoResponse response)
	{
		if(!response.isSuccess())
		{
			// obtainMessage binds the pooled Message to owner.handler, so sendMessage delivers it
			// to that same handler.
			Message message = owner.handler.obtainMessage();
			message.what = 2;
			message.obj = response.getMessage();
			owner.handler.sendMessage(message);
		}
		else 
		{
			Message message = owner.handler.obtainMessage();
			message.what = 1;
			message.obj = response;
			owner.handler.sendMessage(message);
		}
	}
	
	public void handleResponse(AreaInfoResponse response)
	{
		sendResult(response);
	}
	
	/**
	 * Bus entry point; it only delegates, so both methods share one path to sendResult.
	 */
	public void onEventMainThread(AreaInfoResponse response)
	{
		handleResponse(response);
	}
}
