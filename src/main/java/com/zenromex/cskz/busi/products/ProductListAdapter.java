/*
 * List adapter for the loan rows under ProductListPanel's banner header; items holds the loans in
 * display order and itemViews caches row objects for status-0 loans by position. Those cached rows
 * keep their countdown timers across scrolling because they are never bound again, while every
 * other row is bound afresh on each getView, reusing a recycled row when that row is not cached.
 * clearItems cancels the cached timers before dropping the cache, so no timer keeps writing to a
 * discarded row.
 */
package com.zenromex.cskz.busi.products;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ProductListAdapter extends BaseAdapter {

    private ProductListFragment fragment = null;
    private LayoutInflater inflater = null;

    private List items = new ArrayList();
    /**
     * Keys are row positions boxed as Integer and values are ProductItemView; a position stays
     * cached until clearItems.
     */
    @SuppressLint("UseSparseArrays")
    private Map itemViews = new HashMap();

    public ProductListAdapter(ProductListFragment fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(this.fragment.getActivity());
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
     */
    public LoanProduct getLoan(int index) {
        return items == null ? null : (LoanProduct) items.get(index);
    }

    public void clearItems() {
        items.clear();
        for (Iterator iterator = itemViews.entrySet().iterator(); iterator.hasNext(); ) {
            Entry key = (Entry) iterator.next();
            if (key.getValue() != null && ((ProductItemView) key.getValue()).getCountDownTimer() != null) {
                ((ProductItemView) key.getValue()).getCountDownTimer().cancel();
            }
        }
        itemViews.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list still triggers a refresh of the rows.
     */
    public void addItems(List loans) {
        if (loans != null) {
            items.addAll(loans);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int pos) {
        return getLoan(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (getLoan(position).loanStatus == 0) {
            // 待开标的, 设一个一秒倒计时
            final ProductItemView item = (ProductItemView) (itemViews.get(position));
            // The cached row is returned as is, without bind, so a status-0 row shows the data
            // from its first bind until clearItems empties the cache.
            if (item != null) {
                view = item.getView();
            } else {
                ProductItemView item1 = new ProductItemView(this.fragment, this.inflater);
                item1.bind(getLoan(position));
                itemViews.put(position, item1);
                view = item1.getView();
            }
        } else {
            ProductItemView item = null;
            // A recycled view is reused only when it is not a cached status-0 row; binding a
            // cached row here would move its views and timer to another position.
            if (convertView != null && !itemViews.containsValue(convertView.getTag())) {
                if (convertView.getTag() != null && convertView.getTag() instanceof ProductItemView) {
                    item = (ProductItemView) convertView.getTag();
                } else {
                    return null;
                }
            } else {
                item = new ProductItemView(fragment, inflater);
            }
            final ProductItemView item1 = item;
            item1.bind(getLoan(position));
            view = item1.getView();
        }
        return view;
    }
}
