package com.zhihu.android.data.analytics.device;

import android.util.Log;

/**
 * Diagnostic lines of the analytics upload, written to the platform log only while enabled
 * (Analytics.setDebugMode).
 */
public class DebugLogger {

    public static volatile boolean enabled;

    public static void log(String message) {
        if (enabled) {
            Log.d("ZA1", message);
        }
    }
}
