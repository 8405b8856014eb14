package com.zenromex.cskz.imagecache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * 软引用LRU缓存
 * 
 */
class LruMapCache extends LinkedHashMap {
	final ImageCache cache;

	LruMapCache(ImageCache cache, int initialCapacity, float loadFactor,
			boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.cache = cache;
	}

	@Override
	protected boolean removeEldestEntry(final Map.Entry eldest) {
		// Keeps at most ImageCache.capacity (15) entries, dropping the least recently accessed.
		return size() > cache.capacity;
	}
}
