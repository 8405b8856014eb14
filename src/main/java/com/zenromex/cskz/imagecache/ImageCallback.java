package com.zenromex.cskz.imagecache;

import android.graphics.Bitmap;

import com.zenromex.cskz.busi.data.BannerData;

/**
 * Receives a banner's loaded bitmap, or null when no image was obtained.
 */
public interface ImageCallback {
	/**
	 * 
	 * 图片加载结果回调
	 * 
	 * @param banner
	 * @param bitmap
	 */
	void onImageLoaded(BannerData banner, Bitmap bitmap);
}
