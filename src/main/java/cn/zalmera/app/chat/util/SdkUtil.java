/*
 * Reports whether the running Android version offers the byte-count and bitmap-reuse APIs, by
 * comparing SDK_INT with fixed version codes.
 */
package cn.zalmera.app.chat.util;

import android.os.Build;

/**
 * 系统版本判断
 */
public class SdkUtil {

    /** Bitmap.getByteCount() 自 API 12 */
    public static boolean hasByteCountApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /** BitmapFactory.Options.inBitmap 自 API 11 */
    public static boolean canReuseBitmaps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
