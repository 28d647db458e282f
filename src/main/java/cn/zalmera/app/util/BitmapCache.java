/*
 * Volley image cache that keeps bitmaps in memory by URL, in an LRU cache capped at 10485760 bytes
 * as BitmapLruCache measures them.
 */
package cn.zalmera.app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class BitmapCache implements ImageCache {

	private LruCache<String, Bitmap> memoryCache = new BitmapLruCache(this, 10485760);

	@Override
	public Bitmap getBitmap(String url) {
		return memoryCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bmp) {
		memoryCache.put(url, bmp);
	}
}
