/*
 * Backs the history list with an append-only list of BuyProductIntro rows, each drawn by a
 * BuyHistoryItemHolder. Positions here are adapter positions, which do not count the list's header
 * rows. getView stamps each row's cancel button with its position so the activity's click handler
 * can find the row's loanId.
 */
package com.zenromex.cskz.busi.buyhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyHistoryAdapter extends BaseAdapter {
	
	private BuyHistoryActivity activity = null;
	
	private LayoutInflater inflater = null;
	
	private List items = new ArrayList();
	
	
	
	public BuyHistoryAdapter(BuyHistoryActivity activity){
		this.activity = activity;
		
		this.inflater = LayoutInflater.from(this.activity);
		
	}

	public BuyProductIntro getProductAt(int position){
		// items is only assigned at its declaration, so the null branch is never taken. A position
		// outside 0..getCount()-1 throws from List.get.
		return items == null ? null : (BuyProductIntro)items.get(position);
	}
	
	public void clear(){
		items.clear();
		
		notifyDataSetChanged();
	}
	
	/**
	 * A null list adds nothing but still notifies the list.
	 */
	public void addItems(List items){
		if(items != null){
			this.items.addAll(items);
		}
		
		this.notifyDataSetChanged();
	}
	
	public String getLoanIdAt(int position){
		return getProductAt(position).loanId;
	}

	public void markRepaymentWaiting(int position){
		getProductAt(position).setShuhuiWaiting(true);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getProductAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuyHistoryItemHolder holder = null;
		// A fresh row gets a new holder.
		if(convertView == null){
			// the holder tags its own root view
			holder = new BuyHistoryItemHolder(activity, inflater);
		}else{
			if(convertView.getTag() != null && convertView.getTag() instanceof BuyHistoryItemHolder){
				holder = (BuyHistoryItemHolder)convertView.getTag();
			}else{
				return null;
			}
		}
		
		holder.bind(getProductAt(position));
		
		// Written on every bind, because a recycled button still carries the position of the row
		// it showed before.
		holder.getCancelButton().setTag(Integer.valueOf(position));
		
		return holder.getRootView();
	}

}
