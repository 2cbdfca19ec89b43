package com.zhihu.android.log;

import android.util.Log;

/**
 * Debug log of the sign-in screens
 */
public class AuthLogger {
    private static final String TAG = "AuthLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
