/*
 * Bounds in-memory bitmaps by byte size and moves each dropped bitmap into ImageCache's shared
 * soft-reference map.
 */
package com.zenromex.cskz.imagecache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

/**
 * 
 * 内存LRU缓存
 * 
 */

class BitmapLruCache extends LruCache<String, Bitmap> {
	final ImageCache cache;

	BitmapLruCache(final ImageCache cache, final int maximumSize) {
		super(maximumSize);
		this.cache = cache;
	}

	@Override
	protected int sizeOf(final String key, final Bitmap value) {
		// Weighs an entry in bytes: a bitmap with 400 row bytes and height 50 costs 400 × 50 =
		// 20000.
		return null != value ? value.getRowBytes() * value.getHeight() : 0;
	}

	@Override
	protected void entryRemoved(final boolean evicted, final String key,
			final Bitmap oldValue, final Bitmap newValue) {
		if (null != oldValue) {
			ImageCache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
		}
	}
}
