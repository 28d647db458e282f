/*
 * Volley ImageCache that stores bitmaps by URL in a BitmapLruCache created with a limit of 10 *
 * 1024 * 1024 = 10,485,760. CommentAdapter builds a new one for each picture load.
 */
package cn.zalmera.app.adapter;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class LruImageCache implements ImageLoader.ImageCache {

    final CommentAdapter adapter;
    private LruCache<String, Bitmap> mCache;

    public LruImageCache(CommentAdapter commentAdapter) {

        adapter = commentAdapter;
        mCache = new BitmapLruCache(this, 10 * 1024 * 1024, commentAdapter);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return mCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mCache.put(url, bitmap);
    }

}
