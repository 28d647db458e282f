/*
 * LruCache that weighs each bitmap by row bytes times height, so the constructor's size is a byte
 * budget rather than an entry count.
 */
package cn.zalmera.app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

	final BitmapCache owner;

	BitmapLruCache(BitmapCache bitmapcache, int size) {
		super(size);
		owner = bitmapcache;
	}

	protected int bitmapSize(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	protected int sizeOf(String s, Bitmap bmp) {
		return bitmapSize(s, bmp);
	}
}
