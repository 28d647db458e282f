/*
 * Memory cache behind ImageCache whose entries are weighed in kilobytes.
 */
package cn.zalmera.app.chat.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

/**
 * ImageCache的内存缓存，大小以KB计。移出的可回收图片标记为不在缓存，其余的位图留作复用。
 */
class BitmapLruCache extends LruCache<String, BitmapDrawable> {

    private final ImageCache imageCache;

    BitmapLruCache(ImageCache imageCache, int maxSize) {
        super(maxSize);
        this.imageCache = imageCache;
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
        // Runs on eviction and on replace or remove; a RecyclableDrawable only drops its cache
        // count and is recycled later if it is also not displayed, while a plain bitmap goes to
        // ImageCache.reusableBitmaps when that set exists.
        if (RecyclableDrawable.class.isInstance(oldValue)) {
            ((RecyclableDrawable) oldValue).setCached(false);
        } else if (imageCache.reusableBitmaps != null) {
            imageCache.reusableBitmaps.add(new SoftReference<Bitmap>(oldValue.getBitmap()));
        }
    }

    @Override
    protected int sizeOf(String key, BitmapDrawable value) {
        int size = ImageCache.getBitmapSize(value) / 1024;
        // Sizes are whole KB rounded down with a floor of 1, e.g. 800 bytes counts as 1 and 5000
        // bytes as 4.
        return size == 0 ? 1 : size;
    }
}
