/*
 * A thin wrapper over android.util.Log with several alias names for each level. Verbose and debug
 * output is gated by isEnabled, which asks Log.isLoggable for TAG at DEBUG on every call rather
 * than caching the result. Info, warning and error go straight to Log. Overloads that take no tag
 * log under TAG.
 */
package com.zhihu.android.picture.util;

import android.util.Log;

/**
 * The log used by the picture library and the app. Debug and verbose lines are written only when
 * debug logging is on for {@link #TAG} ({@code adb shell setprop log.tag.Picture DEBUG});
 * info, warning and error lines are always written.
 */
public class Logger {

    /**
     * This tag decides whether any debug or verbose line is written, whatever tag that line itself
     * uses.
     */
    public static final String TAG = "Picture";

    public static boolean isEnabled() {
        // Checked on each call, so changing the property takes effect without a restart.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return isEnabled();
    }

    public static boolean isDebugEnabled() {
        return isEnabled();
    }

    public static boolean isLoggable() {
        return isEnabled();
    }

    public static void v(String tag, String message) {
        if (isEnabled()) {
            // String.valueOf turns a null message into the text "null".
            Log.v(tag, String.valueOf(message));
        }
    }

    public static void verbose(String tag, String message) {
        v(tag, message);
    }

    public static void d(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void debug(String message) {
        d(TAG, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void log(String message) {
        d(TAG, message);
    }

    public static void i(String tag, String message) {
        // Info is not gated, so it appears even when debug logging is off.
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void info(String message) {
        i(TAG, message);
    }

    public static void logInfo(String tag, String message) {
        i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void warn(String message) {
        w(TAG, message);
    }

    public static void logWarning(String tag, String message) {
        w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void error(String message) {
        e(TAG, message);
    }

    public static void logError(String tag, String message) {
        e(tag, message);
    }

    public static void logUntagged(String message) {
        // Goes through log(message), so it writes under TAG at debug level and only when debug
        // logging is on.
        log(message);
    }
}
