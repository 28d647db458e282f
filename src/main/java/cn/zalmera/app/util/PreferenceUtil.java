/*
 * Access to the "memberinfo" preference file. getInstance hands back the shared PrefsStore, and
 * saveString writes one string entry.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    public static String prefName = "memberinfo";

    public static PrefsStore getInstance(Context context) {
        return PrefsStore.getInstance(context);
    }

    public static boolean saveString(Context context, String key, String value) {

        // prefName is public and mutable, so this writes to whatever file name it holds at call
        // time.
        SharedPreferences pref = context.getSharedPreferences(prefName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, value);

        // commit writes synchronously and returns whether it succeeded.
        return editor.commit();
    }

}
