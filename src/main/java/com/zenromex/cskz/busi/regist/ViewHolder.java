/*
 * Caches one bank row's name view and select button so recycled rows skip findViewById.
 */
package com.zenromex.cskz.busi.regist;

import android.widget.Button;
import android.widget.TextView;

class ViewHolder {
  final BranchListAdapter adapter;
  Button selectButton;
  TextView nameView;

  ViewHolder(BranchListAdapter adapter) {
    this.adapter = adapter;
  }
}
