/*
 * Writes info and error lines to Android's log under a fixed tag, and debug lines only when the
 * static switch is on.
 */
package com.zhihu.android.apm.log;

import android.util.Log;

public class AppLog {
    /**
     * Gates only logDebug; logInfo, logWithTag and logError always write.
     */
    public static boolean enabled = false;

    public static void logInfo(String msg) {
        Log.i("zhihu_monitor", msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logDebug(String msg) {
        if (enabled) Log.i("zhihu_monitor", msg);
    }
    public static void logError(String msg) {
        Log.e("zhihu_monitor", msg);
    }
}
