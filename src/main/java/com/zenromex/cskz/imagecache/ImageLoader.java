/*
 * Starts an asynchronous load for banners with a picture address and otherwise reports null to the
 * callback at once.
 */
package com.zenromex.cskz.imagecache;

import android.content.Context;

import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.utils.StringUtil;

/**
 * 
 * 图片加载类
 * 
 */
public class ImageLoader {
	Context context = null;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void load(BannerData banner, ImageCallback callback) {
		if (banner != null && !StringUtil.isEmpty(banner.getBannerPic())) {
			new LoadImageTask(this, banner, callback).execute();
		} else {
			// Runs on the caller's thread; callback must not be null.
			callback.onImageLoaded(banner, null);
		}
	}
}
