package com.zenromex.cskz.busi.message;

import com.zenromex.cskz.busi.net.message.StatusEvent;

public class ValueHolder implements StatusEvent{
	
	private String value = null;
	
	public ValueHolder(String value){
		
		this.value = value;
	}
	
	public String getValue(){
		
		return value;
	}

}
