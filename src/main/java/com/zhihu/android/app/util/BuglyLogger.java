/*
 * Sends verbose messages and caught throwables to Bugly's BuglyLog and CrashReport when
 * Logger.enabled is true. When it is false, both go to android.util.Log under the tag Bugly
 * instead.
 */
package com.zhihu.android.app.util;

import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

class BuglyLogger {

    public static void logVerbose (String message) {
        if (Logger.enabled) {
            BuglyLog.v("Bugly", message);
        } else {
            Log.v("Bugly", message);
        }
    }

    public static void reportThrowable(Throwable throwable) {
        if (Logger.enabled) {
            CrashReport.postCatchedException(throwable);
        } else {
            Log.e("Bugly", throwable.getMessage(), throwable);
        }
    }

    private static boolean debugEnabled = false;
}
