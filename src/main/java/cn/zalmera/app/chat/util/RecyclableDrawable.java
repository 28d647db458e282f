/*
 * BitmapDrawable whose bitmap is recycled once it is neither cached nor displayed. The cache and
 * the display code move the two counters through setCached and setRecycled, and every change runs
 * checkState.
 */
package cn.zalmera.app.chat.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 计数被缓存和被显示的次数，两者都为零且位图有效时回收位图
 */
public class RecyclableDrawable extends BitmapDrawable {

    private int cacheRefCount = 0;
    private int displayRefCount = 0;
    private boolean hasBeenDisplayed;

    public RecyclableDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /**
     * 是否正在显示
     */
    public void setRecycled(boolean isDisplayed) {
        synchronized (this) {
            if (isDisplayed) {
                displayRefCount++;
                hasBeenDisplayed = true;
            } else {
                displayRefCount--;
            }
        }
        checkState();
    }

    /**
     * 是否在缓存中
     */
    public void setCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                cacheRefCount++;
            } else {
                cacheRefCount--;
            }
        }
        checkState();
    }

    private synchronized void checkState() {
        // hasBeenDisplayed spares a bitmap that was cached and dropped before ever being shown.
        // Example: cached (1), shown (1), hidden (0), evicted (0), and the last call recycles it.
        if (cacheRefCount <= 0 && displayRefCount <= 0 && hasBeenDisplayed && hasValidBitmap()) {
            getBitmap().recycle();
        }
    }

    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
