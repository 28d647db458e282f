/*
 * Keeps bitmaps in an in-memory LRU cache, with one instance per fragment manager held in a
 * headless retained fragment so it outlives configuration changes. getInstance finds or adds that
 * fragment under the tag "ImageCache" and creates a cache only when the fragment holds none, so
 * the parameters passed in only matter on that first creation. When the memory cache is disabled,
 * get returns null and put and clear do nothing.
 */
package cn.zalmera.app.chat.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build.VERSION_CODES;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImageCache {


    private LruCache<String, BitmapDrawable> memoryCache;
    private CacheParams cacheParams;


    private ImageCache(CacheParams cacheParams) {
        initCache(cacheParams);
    }


    @TargetApi(VERSION_CODES.KITKAT)
    public static int getBitmapSize(BitmapDrawable valueDrawable) {

        Bitmap bitmap = valueDrawable.getBitmap();

        // On the fallback path, a bitmap with 400 row bytes and a height of 50 counts as 400 * 50
        // = 20000 bytes.
        return SdkUtil.hasByteCountApi() ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight();
    }


    private static ImageCache$RetainFragment findRetainFragment(FragmentManager fm) {
        ImageCache$RetainFragment mRetainFragment = (ImageCache$RetainFragment) fm.findFragmentByTag("ImageCache");

        if (mRetainFragment == null) {
            mRetainFragment = new ImageCache$RetainFragment();
            // commitAllowingStateLoss lets the fragment be added even after the activity has saved
            // its state, where a plain commit would throw.
            fm.beginTransaction().add(mRetainFragment, "ImageCache").commitAllowingStateLoss();
        }

        return mRetainFragment;
    }


    public static ImageCache getInstance(FragmentManager fragmentManager, CacheParams cacheParams) {

        final ImageCache$RetainFragment mRetainFragment = findRetainFragment(fragmentManager);

        ImageCache imageCache = (ImageCache) mRetainFragment.getCachedObject();

        if (imageCache == null) {
            imageCache = new ImageCache(cacheParams);
            mRetainFragment.setCachedObject(imageCache);
        }

        return imageCache;
    }


    private void initCache(CacheParams cacheParams) {
        this.cacheParams = cacheParams;

        if (this.cacheParams.memoryCacheEnabled) {

            if (SdkUtil.canReuseBitmaps()) {
                // The reuse set stays null when SdkUtil.canReuseBitmaps() is false; the wrapper
                // makes each call on the set synchronized.
                reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
            }

            memoryCache = new BitmapLruCache(this, this.cacheParams.memoryCacheSize);
        }
    }


    public BitmapDrawable get(String key) {

        return memoryCache != null ? memoryCache.get(key) : null;

    }


    public void clear() {

        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }



    public void put(String data, BitmapDrawable bitmapDrawable) {

        // LruCache rejects null keys and values, so such calls are dropped here instead of
        // throwing.
        if (data == null || bitmapDrawable == null) return;

        if (memoryCache != null) {

            if (RecyclableDrawable.class.isInstance(bitmapDrawable)) {

                ((RecyclableDrawable) bitmapDrawable)
                        .setCached(true);
            }
            memoryCache.put(data, bitmapDrawable);
        }
    }


    Set<SoftReference<Bitmap>> reusableBitmaps;
}
