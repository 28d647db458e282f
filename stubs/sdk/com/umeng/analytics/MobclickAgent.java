// Stand-in for the Umeng analytics SDK: page and session statistics. The stand-in counts nothing
// and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void updateOnlineConfig(Context context) {
    }
}
