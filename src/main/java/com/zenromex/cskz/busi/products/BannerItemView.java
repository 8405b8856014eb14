/*
 * Wraps one inflated slide layout: the constructor puts the click listener on its image and tags
 * the root view with this wrapper, and bind stores the banner data as the image's tag before
 * asking the loader to fetch it with a callback that holds this wrapper.
 */
package com.zenromex.cskz.busi.products;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.imagecache.ImageLoader;

public class BannerItemView {
	
	private View view = null;
	ImageView image = null;
	
	public BannerItemView(View.OnClickListener listener,LayoutInflater inflater){
		view = inflater.inflate(R.layout.slid_img_layout, null);	
		image = (ImageView) view.findViewById(R.id.slid_img);
		image.setOnClickListener(listener);
		view.setTag(this);
	}

	public View getView() {
		return this.view;
	}

	public void bind(BannerData data, ImageLoader loader) {
		// Null data leaves the image and its previous tag untouched.
		if(data != null){
			this.image.setTag(data);
			loader.load(data, new ProductImageCallback(this));
		}		
	}

}
