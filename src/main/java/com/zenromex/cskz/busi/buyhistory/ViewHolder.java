/*
 * Caches one list row's text views, including the cancel button, so CancellListAdapter can rebind
 * without repeated lookups.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.widget.TextView;

class ViewHolder {
	final CancellListAdapter adapter;
	TextView investAmountView;
	TextView receivedAmountView;
	TextView investTimeView;
	TextView typeView;
	TextView cancelButton;

	ViewHolder(final CancellListAdapter _adapter) {
		this.adapter = _adapter;
	}

}
