package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class ImageCacheImpl implements ImageLoader.ImageCache {
    final InteractDetailsActivity activity;
    private LruCache<String, Bitmap> cache;

    public ImageCacheImpl(InteractDetailsActivity activity) {
        this.activity = activity;
        // 10 MiB, counted in bitmap bytes as util.BitmapLruCache does.
        this.cache = new LruCache<String, Bitmap>(10485760) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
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
