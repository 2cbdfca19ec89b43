package com.zhihu.android.base.util.log;

import android.util.Log;

/**
 * Logs a caught exception that the caller handles and goes on from.
 */
public class ExceptionLogger {

    private static final String TAG = "ExceptionLogger";

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable.getMessage(), throwable);
    }

}
