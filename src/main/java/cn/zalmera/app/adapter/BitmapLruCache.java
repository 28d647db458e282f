/*
 * An LruCache of bitmaps keyed by string, whose limit counts bytes rather than entries.
 */
package cn.zalmera.app.adapter;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The memory cache behind LruImageCache; its size is counted in bitmap bytes.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

	BitmapLruCache(LruImageCache owner, int size, CommentAdapter adapter) {
		super(size);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Bytes per row times the number of rows: a 100×50 ARGB_8888 bitmap gives 400 × 50 =
		// 20000, so the size passed to the constructor must also be in bytes.
		return value.getRowBytes() * value.getHeight();
	}
}
