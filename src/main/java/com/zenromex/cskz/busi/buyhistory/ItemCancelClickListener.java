/*
 * Forwards a row's cancel-button click to CancellListActivity.showCancelConfirm with the row
 * position. The adapter's activity must be a CancellListActivity, or the cast fails.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.View;

class ItemCancelClickListener implements View.OnClickListener {
	final CancellListAdapter adapter;
	private final int position;

	ItemCancelClickListener(final CancellListAdapter _adapter, final int _position) {
		this.adapter = _adapter;
		this.position = _position;
	}

	@Override
	public void onClick(View view) {
		((CancellListActivity) adapter.activity).showCancelConfirm(position);
	}

}
