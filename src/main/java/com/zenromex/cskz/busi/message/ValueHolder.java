package com.zenromex.cskz.busi.message;

import com.zenromex.cskz.ui.event.Event;

public class ValueHolder implements Event{
	
	private String value = null;
	
	public ValueHolder(String value){
		
		this.value = value;
	}
	
	public String getValue(){
		
		return value;
	}

}
