/*
 * Starts a Picasso fetch of an image path so that later loads can use its cache. Null or empty
 * paths are skipped.
 */
package cn.zalmera.app.util;

import android.text.TextUtils;

import cn.zalmera.app.application.MyApplication;

import com.squareup.picasso.Picasso;

public class UserIconUtil {
    /** 预先把用户头像下载到 Picasso 缓存 */
    public static void loadUserIcon(String path) {
        if (!TextUtils.isEmpty(path))
            Picasso.with(MyApplication.getInstance()).load(path).fetch();
    }
}
