/*
 * Timer tick that runs off the UI thread: it lowers countdownSeconds, then sends message 1 so
 * CountdownHandler can update the button.
 */
package com.zenromex.cskz.busi.regist;

import java.util.TimerTask;

class CountdownTask extends TimerTask{

	CountdownTask(CountdownStartListener owner){
		this.owner = owner;
	}

	final CountdownStartListener owner;

	@Override
	public void run() {
		owner.activity.countdownSeconds--;
		owner.activity.countdownHandler.sendEmptyMessage(1);
	}

}
