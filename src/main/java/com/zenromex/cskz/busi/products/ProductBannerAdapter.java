/*
 * Feeds banner pages to a pager: each page is a BannerItemView bound to one BannerData and loaded
 * through a shared ImageLoader, and taps go to the given click listener. Page views come from
 * RecyclingPagerAdapter, which passes in a pooled view when one is available.
 */
package com.zenromex.cskz.busi.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.imagecache.ImageLoader;

import java.util.List;

/**
 * 布告表适配器
 * 
 */
class ProductBannerAdapter extends RecyclingPagerAdapter {

	private List items = null;
	private View.OnClickListener clickListener = null;

	private LayoutInflater inflater = null;
	private ImageLoader imageLoader = null;

	public ProductBannerAdapter(Context ctx, LayoutInflater inflater,
			View.OnClickListener clickListener) {
		this.inflater = inflater;
		this.clickListener = clickListener;
		this.imageLoader = new ImageLoader(ctx);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, which also keeps BannerView from starting auto-scroll.
		return items == null ? 0 : items.size();
	}

	public void setItems(List list) {
		this.items = list;
		// Since the base adapter reports every item as POSITION_NONE, this rebuilds all pages from
		// the new list.
		notifyDataSetChanged();
	}

	/**
	 * Reused views must carry their BannerItemView as tag. In both branches the holder is
	 * rebound to the banner at this position.
	 */
	@Override
	protected View createItemView(View convertView, int position) {
		BannerItemView holder = null;
		if (convertView == null) {
			holder = new BannerItemView(clickListener, inflater);
			convertView = holder.getView();
			holder.bind((BannerData) items.get(position), imageLoader);
		} else {
			holder = (BannerItemView) convertView.getTag();
			holder.bind((BannerData) items.get(position), imageLoader);
		}
		return convertView;
	}
}
