/*
 * Reads one string from the private SharedPreferences file named by PreferenceUtil.prefName,
 * giving defValue when the key is absent.
 */
package cn.zalmera.app.util;

import android.content.Context;

/**
 * 读 PreferenceUtil.saveString 写入的会员信息
 */
public class PrefsUtil {
    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PreferenceUtil.prefName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
