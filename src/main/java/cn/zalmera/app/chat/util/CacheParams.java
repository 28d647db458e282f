/*
 * Settings passed to ImageCache.getInstance; the default memory cache is 5120 KB.
 */
package cn.zalmera.app.chat.util;

/**
 * 图片内存缓存参数
 */
public class CacheParams {
    public boolean memoryCacheEnabled = true;
    // 以KB计
    public int memoryCacheSize = 1024 * 5;
}
