/*
 * Gates crash-report logging behind one flag, computed once at class load. The flag is on only in
 * non-debug builds whose channel is unlisted and which have no logged-in user, so a later login
 * does not turn it off. Both log methods do nothing while the flag is off, log also drops empty
 * messages, and the legacy methods do nothing at all.
 */
package com.zhihu.android.app.util;

import android.text.TextUtils;

import com.zhihu.android.module.ModuleInfo;

import java.util.ArrayList;

/**
 * Logger util based on `bugly`.
 */
public class Logger {

    static boolean enabled = !ModuleInfo.isDebug() && BuildFlags.isNotListedAndLoggedOut();

    @Deprecated
    public static void logLegacy(String buglyMessage, String beta, String production) {
        // deprecated
    }

    @Deprecated
    public static void logLegacyMessage(String legacyMessage) {
        // deprecated
    }

    public static void log(String message) {
        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(message)) {
            return;
        }
        BuglyLogger.logVerbose(message);
    }

    public static void logThrowable(Throwable throwable) {
        if (!enabled) {
            return;
        }
        BuglyLogger.reportThrowable(throwable);
    }

    static ArrayList<Object> pendingLogs = new ArrayList<>();
}
