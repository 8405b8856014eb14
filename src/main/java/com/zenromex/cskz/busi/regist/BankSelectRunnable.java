/*
 * Switches to the UI thread: run() passes a BankSelectedRunnable, linked back to this object, to
 * the activity's runOnUiThread.
 */
package com.zenromex.cskz.busi.regist;

class BankSelectRunnable implements Runnable{


	BankSelectRunnable(BindCardView owner){
		this.owner = owner;
	}

	final BindCardView owner;

	@Override
	public void run() {
		owner.activity20.runOnUiThread(new BankSelectedRunnable(this));
	}

}
