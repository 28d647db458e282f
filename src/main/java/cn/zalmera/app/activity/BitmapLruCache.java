/*
 * LruCache of bitmaps keyed by string; it evicts the least recently used entries once their total
 * byte size passes the limit.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory cache behind ImageCacheImpl; its size is counted in bitmap bytes.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

	BitmapLruCache(ImageCacheImpl owner, int size, InteractDetailsActivity activity) {
		super(size);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// For example, a 100x50 ARGB_8888 bitmap has 400 row bytes, which gives 20000.
		return value.getRowBytes() * value.getHeight();
	}
}
