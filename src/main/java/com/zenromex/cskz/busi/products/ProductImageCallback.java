package com.zenromex.cskz.busi.products;

import android.graphics.Bitmap;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.imagecache.ImageCallback;

/**
 * Delivers a loaded banner bitmap to a BannerItemView whose view may have been rebound since the
 * request.
 */
class ProductImageCallback implements ImageCallback {
	final BannerItemView holder;

	ProductImageCallback(BannerItemView outer) {
		this.holder = outer;
	}

	/**
	 * The bitmap is shown only if the image view's tag still equals the banner it was requested
	 * for. A tag mismatch leaves the view alone; a null image sets the default icon instead.
	 */
	@Override
	public void onImageLoaded(BannerData banner, Bitmap image) {
		// 异步回调，检查是否还要显示这个图片
		if (!banner.equals(holder.image.getTag())) {
			return;
		}
		if (image == null) {
			holder.image.setImageResource(R.drawable.default_icon_whire);
			return;
		}
		holder.image.setImageBitmap(image);
	}
	

}
