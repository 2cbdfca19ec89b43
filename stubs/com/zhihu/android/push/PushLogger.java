/*
 * Stand-in for the maker's push SDK, which can't be had: its log line writer.
 */
package com.zhihu.android.push;

import android.util.Log;

public final class PushLogger {
    private PushLogger() {
    }

    public static void log(String message) {
        Log.i("Push", message);
    }
}
