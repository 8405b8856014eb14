/*
 * Pager adapter that pools the views of destroyed pages and offers one to the subclass when the
 * next page is created. instantiateItem records each view by position, destroyItem moves it to the
 * pool, and createItemView receives a pooled view or null.
 */
package com.zenromex.cskz.busi.products;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private SparseArray viewsByPosition=new SparseArray();
    private List recycledViews=new ArrayList();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=createItemView(obtainRecycledView(), position);
        viewsByPosition.put(position, view);
        container.addView(view);
        return view;
    }
    
    @Override
    public int getItemPosition (Object object) {
        // Marks every page as changed, so notifyDataSetChanged makes the pager rebuild all pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is found by position rather than from the passed object.
        View view=(View)viewsByPosition.get(position);
        recycleView(view);
        container.removeView(view);
    }

    private void recycleView(View view) {
        if (!recycledViews.contains(view)) {
            recycledViews.add(view);
        }
    }

    /**
     * Takes the first pooled view and removes it from the pool; with an empty pool it returns
     * null, and the subclass must create a view.
     */
    private View obtainRecycledView() {
        View view=null;
        for (Iterator iter=recycledViews.iterator();iter.hasNext();) {
            view=(View)iter.next();
            break;
        }
        if (view!=null) recycledViews.remove(view);
        return view;
    }

    protected abstract View createItemView(View recycledView, int position);
}
