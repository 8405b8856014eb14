/*
 * Applies a loaded page of investor records to CancellListActivity. It ends the pull-refresh, then
 * on success stores the paging state and merges the records into the adapter; on failure it shows
 * the server message.
 */
package com.zenromex.cskz.busi.buyhistory;

import com.zenromex.cskz.busi.request.InvestorRecordResponse;
import com.zenromex.cskz.busi.utils.AmountFormatter;
import com.zenromex.cskz.common.callback.ResultCallback;

class ListLoadCallback implements ResultCallback {
	final CancellListActivity activity;

	ListLoadCallback(final CancellListActivity _activity) {
		this.activity = _activity;
	}

	private void applyResult(InvestorRecordResponse response) {
		activity.listView.stopRefresh();
		activity.listView.setRefreshTime(AmountFormatter.currentTimeText());
		if (response.isSuccess()) {
			activity.pageNo = response.getCurrentPage();

			activity.pageCount = response.getPageCount();
			activity.pageSize = response.getPageSize();

			// Page 1 replaces the list while later pages append; for example, 20 rows followed by
			// page 2 with 20 more gives 40.
			if (activity.pageNo == 1) {
				activity.adapter.getItems().clear();
			}
			activity.adapter.getItems().addAll(response.getRecords());
			activity.adapter.setItems(activity.adapter.getItems());

		} else {
			activity.showToast(response.getMessage());
		}
	}

	public void onResult(InvestorRecordResponse response) {
		applyResult(response);
	}

	public void onEventMainThread(final InvestorRecordResponse response) {
		onResult(response);
	}
}
