/*
 * Keeps the BindCardView next button enabled exactly while the agreement checkbox is ticked,
 * updating it on every check change.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class AgreeCheckListener implements OnCheckedChangeListener {
  final BindCardView view;

  AgreeCheckListener(BindCardView view) {
    this.view = view;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      view.nextButton.setEnabled(true);
    }else {
      view.nextButton.setEnabled(false);
    }
  }
}
