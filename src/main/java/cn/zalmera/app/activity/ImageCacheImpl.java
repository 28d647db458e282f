/*
 * Volley ImageLoader cache for InteractDetailsActivity, backed by an LruCache keyed on image URL.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class ImageCacheImpl implements ImageLoader.ImageCache {
    final InteractDetailsActivity activity;
    private LruCache<String, Bitmap> cache;

    public ImageCacheImpl(InteractDetailsActivity activity) {
        this.activity = activity;
        // The capacity 10485760 is measured in whatever units BitmapLruCache uses to size its
        // entries. When the cache overflows, the least recently used bitmaps are evicted.
        this.cache = new BitmapLruCache(this, 10485760, activity);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) this.cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        this.cache.put(url, bitmap);
    }
}
