/*
 * List adapter for investment rows built from CancellListOutputBean. getView inflates a row once
 * and caches its views in a ViewHolder stored as the tag. bindView refills them on every call,
 * including the cancel button state and a click listener that carries the row position to
 * CancellListActivity.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.CancellListOutputBean;

import java.util.ArrayList;

public class CancellListAdapter extends BaseAdapter {
	private ArrayList items = new ArrayList();
	Activity activity;

	public CancellListAdapter(Activity activity) {
		this.activity = activity;
	}

	public ArrayList getItems() {
		return items;
	}

	public void bindView(CancellListOutputBean outputBean, ViewHolder holder, int position) {

		// Drops the 元 suffix, so "100.00元" becomes "100.00".
		holder.investAmountView.setText(outputBean.getInvestAmount().replace("元", ""));
		// Hidden by default so a recycled row never keeps a previous row's visibility; only type 1
		// shows it. A type outside 1 to 3 leaves the type text as the recycled row had it.
		holder.cancelButton.setVisibility(View.GONE);
		switch (outputBean.getType()) {
		case 1:
			holder.typeView.setText(2131427525);
			holder.cancelButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.typeView.setText(2131427525);
			holder.cancelButton.setVisibility(View.GONE);
			break;
		case 3:
			holder.typeView.setText(R.string.type_auto);
			holder.cancelButton.setVisibility(View.GONE);
			break;
		}

		if (outputBean.isCanCancell()) {
			holder.cancelButton.setEnabled(true);
			holder.cancelButton.setText("撤销");
		} else {
			holder.cancelButton.setEnabled(false);
			holder.cancelButton.setText("不支持撤销");
		}
		// Checked last, so a cancelled row shows 已撤销 and stays disabled even when isCanCancell is
		// true.
		if (outputBean.isCancelled()) {
			holder.cancelButton.setEnabled(false);
			holder.cancelButton.setText("已撤销");
		}

		holder.receivedAmountView.setText(outputBean.getReceivedAmount().replace("元", ""));
		holder.investTimeView.setText(outputBean.getInvestTime());
		// Replaced on each bind so that the listener holds the position currently shown in this
		// row.
		holder.cancelButton.setOnClickListener(new ItemCancelClickListener(this, position));
	}

	/**
	 * Swaps in the given list and redraws. ListLoadCallback passes back the same list after
	 * appending, to trigger a refresh.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent; the holder is attached as the tag so later calls reuse
			// it.
			convertView = LayoutInflater.from(activity).inflate(R.layout.cancell_list_item, null);
			ViewHolder holder = new ViewHolder(this);
			holder.investAmountView = (TextView) convertView.findViewById(R.id.investAmounadapterme);
			holder.receivedAmountView = (TextView) convertView.findViewById(R.id.receivedAmount);
			holder.investTimeView = (TextView) convertView.findViewById(R.id.investTime);
			holder.typeView = (TextView) convertView.findViewById(R.id.type);
			holder.cancelButton = (TextView) convertView.findViewById(R.id.cancellButton);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		bindView((CancellListOutputBean) items.get(position), holder, position);
		return convertView;
	}
}
