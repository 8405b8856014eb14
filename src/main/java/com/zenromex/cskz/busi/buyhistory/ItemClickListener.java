/*
 * Opens CancellListActivity for a tapped investment row, passing the row's BuyProductIntro as the
 * "content" extra.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	ItemClickListener(BuyHistoryView presenter) {
		this.presenter = presenter;
	}

	final BuyHistoryView presenter;

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Any failure is printed and the tap is ignored.
		try {

			// the first three rows are list headers (PullListView's own, user info, tab bar)
			if (position > 2) {
				// Position 3 is the first data row. getItemAtPosition goes through the list's
				// header-wrapping adapter, which maps it to adapter item 0.
				Intent itent = new Intent(this.presenter.buyHistoryActivity,
						CancellListActivity.class);
				BuyProductIntro intro = (BuyProductIntro) parent
						.getItemAtPosition(position);
				itent.putExtra("content", intro);
				this.presenter.buyHistoryActivity.startActivity(itent);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
