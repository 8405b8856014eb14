/*
 * Holds the text set at construction, which AccountBlockedSubscriber shows as the notice dialog
 * message.
 */
package com.zenromex.cskz.busi.message;

import com.zenromex.cskz.busi.net.message.StatusEvent;

public class AccountBlockedMessage implements StatusEvent{
	
	private String value = null;
	
	public AccountBlockedMessage(String value){
		
		this.value = value;
	}
	
	public String getValue(){
		
		return value;
	}

}
