/*
 * Runs the shared ImageCache lookup off the main thread and delivers its bitmap to the callback on
 * the main thread via AsyncTask.
 */
package com.zenromex.cskz.imagecache;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenromex.cskz.busi.data.BannerData;

/**
 * 
 * 异步图片加载任务
 * 
 */
class LoadImageTask extends AsyncTask<String, Integer, Bitmap> {
	final ImageLoader loader;
	private ImageCallback callback = null;
	private BannerData request = null;

	LoadImageTask(ImageLoader loader, BannerData request, ImageCallback callback) {
		this.loader = loader;
		this.request = request;
		this.callback = callback;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap result = null;
		ImageCache imageCache = ImageCache.getInstance(loader.context);
		// May block on disk and network I/O, so it belongs in doInBackground.
		result = imageCache.getBitmap(request);
		return result;
	}

	/**
	 * A cancelled task skips onPostExecute, so the callback then never fires.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		callback.onImageLoaded(request, result);
	}
}
