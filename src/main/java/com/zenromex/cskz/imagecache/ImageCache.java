/*
 * Serves banner bitmaps from three tiers: a byte-bounded strong LRU, a 15-entry soft-reference map
 * fed by that LRU's removals, and files in a private app directory named by the banner URL.
 * getBitmap tries memory, then disk, then the banner's picture address, and copies each find into
 * the faster tiers. Both memory tiers are static and built by the singleton constructor, so
 * softCache is null until getInstance first runs.
 */
package com.zenromex.cskz.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.zenromex.cskz.busi.data.BannerData;
import com.zenromex.cskz.busi.utils.PhoneUtil;
import com.zenromex.cskz.busi.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.LinkedHashMap;

public class ImageCache {
	private static ImageCache instance = null;
	private static LruCache<String, Bitmap> ramCache;
	/**
	 * Raw map of URL to SoftReference<Bitmap>, written by BitmapLruCache.entryRemoved and read
	 * back in getFromMemory.
	 */
	static LinkedHashMap softCache;

	private Context context = null;

	private final String cacheName = "ImageKvCache";
	final int capacity = 15;
	private final String diskDirName = "msydimages";
	private File diskDir = null;

	private ImageCache(Context context) {
		this.context = context;
		initCaches();
		initDiskDir();
	}

	/**
	 * Synchronized so concurrent background tasks create only one instance; the context given on
	 * the first call is kept and later ones are ignored.
	 */
	public static synchronized ImageCache getInstance(Context context) {
		if (instance == null) {
			instance = new ImageCache(context);
		}
		return instance;
	}

	private void initCaches() {
		int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass(); // 单个应用可用内存(MB)
		final int memClass = memoryClass * 1048576; // 换算为字节
		// Gives the strong cache one eighth of the per-app heap: a memory class of 64 MB is
		// 67108864 bytes, so 8388608 bytes.
		final int cacheSize = memClass / 8; // 能用的空间大小
		ramCache = new BitmapLruCache(this, cacheSize);
		// Access order true makes get move an entry to the newest end, so eviction drops the least
		// recently used reference.
		softCache = new LruMapCache(this, capacity, 0.75f, true);
	}

	private void initDiskDir() {
		diskDir = context.getDir(diskDirName, Context.MODE_PRIVATE);
	}

	public Bitmap getBitmap(BannerData banner) {
		Bitmap bitmap = null;
		if (banner == null || StringUtil.isEmpty(banner.getBannerUrl())) {
			return null;
		}
		bitmap = getFromMemory(banner.getBannerUrl());
		if (bitmap == null) {
			bitmap = loadFromDisk(banner.getBannerUrl());
			if (bitmap != null) {
				addToMemory(banner.getBannerUrl(), bitmap);
			}
		}

		// A banner with no picture address returns null at this point, even when memory or disk
		// already produced a bitmap.
		if (StringUtil.isEmpty(banner.getBannerPic())) {
			return null;
		}

		if (bitmap == null) {
			bitmap = downloadBitmap(banner);
			if (bitmap != null) {
				saveToDisk(banner.getBannerUrl(), bitmap);
				addToMemory(banner.getBannerUrl(), bitmap);
			}
		}

		return bitmap;
	}

	private void addToMemory(String url, Bitmap bitmap) {
		if (bitmap == null)
			return;

		synchronized (ramCache) {
			Log.d(cacheName, "add image: ram : " + url);
			ramCache.put(url, bitmap);
		}
	}

	private Bitmap getFromMemory(String url) {
		Bitmap bitmap = null;
		Log.d(cacheName, "get image: ram : " + url);
		synchronized (ramCache) {
			bitmap = ramCache.get(url);
			if (bitmap != null) {
				ramCache.remove(url);
				ramCache.put(url, bitmap);
				return bitmap;
			}
		}

		if (softCache != null) {
			synchronized (softCache) {
				SoftReference<Bitmap> ref = (SoftReference<Bitmap>) softCache
						.get(url);
				if (ref != null) {
					// The garbage collector may already have cleared the referent; a cleared
					// reference is dropped so the map holds no dead entries.
					bitmap = ref.get();
					if (bitmap != null) {
						// A surviving bitmap is promoted back to the strong cache and leaves the
						// soft map.
						ramCache.put(url, bitmap);
						softCache.remove(url);
						return bitmap;
					} else {
						softCache.remove(url);
					}
				}
			}
		}

		return bitmap;
	}

	private Bitmap loadFromDisk(String url) {
		Bitmap bitmap = null;
		InputStream in = null;
		Log.d(cacheName, "get image: disk : " + url);
		File cacheFile = getDiskFile(url);
		if (cacheFile == null) {
			return null;
		}
		try {
			in = new FileInputStream(cacheFile);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			// 磁盘中没有缓存，返回null
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * 
	 * 保存到磁盘
	 * 
	 * @param url
	 * @param bitmap
	 */
	private void saveToDisk(String url, Bitmap bitmap) {
		if (diskDir == null || !diskDir.exists()) {
			initDiskDir();
		}
		Log.d(cacheName, "add image: disk : " + url);
		File saveFile = getDiskFile(url);
		if (saveFile == null) {
			return;
		}
		if (saveFile.exists()) {
			if (!saveFile.delete()) {
				return;
			}
		}
		FileOutputStream out = null;
		try {
			saveFile.createNewFile();
			out = new FileOutputStream(saveFile);
			// PNG is lossless, so quality 100 has no effect; failures are only logged.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (FileNotFoundException e) {
			Log.e(cacheName, "ImageKvCache save bitmap to file failed!");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private File getDiskFile(String url) {
		try {
			File file = new File(diskDir, url);
			String base = diskDir.getCanonicalPath() + File.separator;
			// Rejects URLs that resolve outside the cache directory: "../x" canonicalizes to a
			// sibling path, fails the prefix test and yields null.
			if (file.getCanonicalPath().startsWith(base)) {
				return file;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 加载网络图片
	 * 
	 * @param banner
	 */
	private Bitmap downloadBitmap(final BannerData banner) {
		Log.d(cacheName, "get image: net : " + banner.getBannerUrl());
		Bitmap bitmap = null;
		URL imgUrl = null;
		InputStream resultStream = null;
		try {
			imgUrl = new URL(banner.getBannerPic());
			resultStream = imgUrl.openStream();
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the dimensions; it consumes the stream, so the stream is
			// reopened before the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(resultStream, null, options);
			resultStream.close();
			if (!banner.isEnabled()) {
				int screen = PhoneUtil.getScreenSize()[0];
				float size = screen;
				if (options.outWidth > size) {
					size = options.outWidth;
				}
				if (options.outHeight > size) {
					size = options.outHeight;
				}
				if (size != screen) {
					// Downsamples by the larger side: a first screen value of 1080 and a 2400×1200
					// image give floor(2400/1080) = 2; if no side exceeds the screen, the default
					// sample size is kept.
					options.inSampleSize = (int) Math.floor(size / screen);
				}
			}
			options.inJustDecodeBounds = false;
			options.inInputShareable = true;
			options.inPurgeable = true;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			resultStream = imgUrl.openStream();
			bitmap = BitmapFactory.decodeStream(resultStream, null, options);
			if (null != bitmap) {
				if (banner.isEnabled()) {
					final float scale = PhoneUtil.getDensityScale();
					// For enabled banners the decoded bitmap is shrunk by the density scale only
					// when that scale is below 1.
					if (scale < 1.0f) {
						final Bitmap bitmap2 = Bitmap
								.createScaledBitmap(
										bitmap,
										(int) (bitmap.getWidth() * scale),
										(int) (bitmap.getHeight() * scale), true);
						// createScaledBitmap can return the same object when sizes match;
						// recycling it then would destroy the result.
						if (bitmap2 != bitmap) {
							bitmap.recycle();
							bitmap = bitmap2;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (resultStream != null) {
				try {
					resultStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

}
