/*
 * Adapter for a list of NamedLink rows. setProducts stores the list and notifies, and getCount and
 * getProduct read it. getView binds each row through a ProductItemHolder kept in the row view's
 * tag.
 */
package com.zenromex.cskz.busi.products;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenromex.cskz.busi.data.NamedLink;

import java.util.List;

/**
 * List adapter of NamedLink rows. A null list counts as empty.
 */
public class ProtocolListAdapter extends BaseAdapter {

	private Activity activity = null;
	private LayoutInflater inflater = null;
	/**
	 * Null until setProducts is called. getCount then reports 0, so no row is requested.
	 */
	private List products = null;

	public ProtocolListAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Returns null when no list is set. Otherwise the element is cast to NamedLink, so the list
	 * must hold only NamedLink.
	 */
	public NamedLink getProduct(int position) {
		// With a list set, a position past its end throws from List.get. The list widget asks only
		// for positions below getCount.
		return products == null ? null : (NamedLink) products.get(position);
	}

	/**
	 * Keeps the list by reference and refreshes. Later changes to the same list show up only after
	 * another notify.
	 */
	public void setProducts(List list) {
		this.products = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow an item across setProducts calls.
		return position;
	}

	/**
	 * A recycled view whose tag is not a ProductItemHolder is returned as is, without being
	 * rebound to this position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductItemHolder holder = null;
		if (convertView == null) {
			// With no recycled view a new holder is made, and its root view is returned below.
			holder = new ProductItemHolder(inflater);
		} else if (convertView.getTag() != null
				&& convertView.getTag() instanceof ProductItemHolder) {
			holder = (ProductItemHolder) convertView.getTag();
		} else {
			return convertView;
		}
		// New and reused holders are both bound, so a recycled row shows this position's link
		// rather than the old one.
		holder.bind(getProduct(position));

		return holder.getRootView();
	}

}
