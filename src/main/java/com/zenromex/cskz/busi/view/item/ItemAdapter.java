/*
 * Feeds a list widget with rows built from ItemDefine constants. setItems stores the list and asks
 * the widget to redraw, and getView turns a position into a row through an ItemHolder. A holder is
 * created only when no recycled view is passed; otherwise the holder kept in the view's tag is
 * rebound, so each row's layout is inflated once.
 */
package com.zenromex.cskz.busi.view.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 一般属性列表adapter
 * 
 */
public class ItemAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Raw list whose elements must all be ItemDefine values, because getDefine casts each one it
	 * returns.
	 */
	private List items = null;

	public ItemAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public ItemDefine getDefine(int position) {
		return items == null ? null : (ItemDefine) items.get(position);
	}

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDefine(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemHolder holder = null;

		if (convertView == null) {
			holder = new ItemHolder(inflater);
		} else if (convertView.getTag() == null
				|| !(convertView.getTag() instanceof ItemHolder)) {
			return null;
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		ItemDefine info = getDefine(position);
		if (info != null) {
			holder.bind(info);
		}

		return holder.getRootView();
	}

}
