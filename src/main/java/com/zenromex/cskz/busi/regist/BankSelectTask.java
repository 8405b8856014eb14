/*
 * Runnable given to the open-account bank dialog; it reposts BankSelectApply onto the activity's
 * UI thread.
 */
package com.zenromex.cskz.busi.regist;

class BankSelectTask implements Runnable {
  final BindCardView view;

  BankSelectTask(BindCardView view) {
    this.view = view;
  }

  public void run() {
    view.activity20.runOnUiThread(new BankSelectApply(this));
  }
}
