/*
 * Runnable handed to the province/city dialog; it reposts an AreaSelectedRunnable onto the
 * activity's UI thread.
 */
package com.zenromex.cskz.busi.regist;

class AreaDialogTask implements Runnable {
  final BindCardView view;

  AreaDialogTask(BindCardView view) {
    this.view = view;
  }

  public void run() {
    view.activity20.runOnUiThread(new AreaSelectedRunnable(this));
  }
}
