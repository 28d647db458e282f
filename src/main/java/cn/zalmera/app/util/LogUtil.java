/*
 * Forwards messages to android.util.Log while the shared showLog flag is on; otherwise every
 * method does nothing. Every method turns the message into text with String.valueOf, so null logs
 * as "null". The one-argument methods use the fixed tag and differ only in level: debug for debug,
 * d and logDebug; error for error and logError; verbose for verbose and trace; info for the rest.
 */
package cn.zalmera.app.util;

import android.util.Log;

public class LogUtil {
    /**
     * The flag is public and static, so any class can switch logging for the whole process,
     * directly or through setLogEnabled.
     */
    public static boolean showLog = true;
    private static final String TAG = "zalmera";

    public static void setLogEnabled(boolean enabled) {
        showLog = enabled;
    }

    public static void log(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void debug(Object msg) { if (showLog) Log.d(TAG, String.valueOf(msg)); }
    public static void info(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void print(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void logInfo(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void logDebug(Object msg) { if (showLog) Log.d(TAG, String.valueOf(msg)); }
    public static void logMessage(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void logObject(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void logValue(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void logText(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void logError(Object msg) { if (showLog) Log.e(TAG, String.valueOf(msg)); }
    public static void error(Object msg) { if (showLog) Log.e(TAG, String.valueOf(msg)); }
    public static void verbose(Object msg) { if (showLog) Log.v(TAG, String.valueOf(msg)); }
    public static void trace(Object msg) { if (showLog) Log.v(TAG, String.valueOf(msg)); }
    public static void i(Object msg) { if (showLog) Log.i(TAG, String.valueOf(msg)); }
    public static void d(Object msg) { if (showLog) Log.d(TAG, String.valueOf(msg)); }

    /**
     * These overloads take their own tag instead of the fixed one. debug and d log at debug level;
     * the other two log at info.
     */
    public static void debug(String tag, Object msg) { if (showLog) Log.d(tag, String.valueOf(msg)); }
    public static void d(String tag, Object msg) { if (showLog) Log.d(tag, String.valueOf(msg)); }
    public static void logWithTag(String tag, Object msg) { if (showLog) Log.i(tag, String.valueOf(msg)); }
    public static void printTagged(String tag, Object msg) { if (showLog) Log.i(tag, String.valueOf(msg)); }
}
