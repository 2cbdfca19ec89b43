package com.zhihu.android.api.util;

import android.content.Context;

/**
 * Holds the application context for the API helpers. Web views call init when they are created,
 * so the context is there before the first request they make.
 */
public class ApiUtils {
    private static Context context;

    public static void init(Context context) {
        if (ApiUtils.context == null && context != null) {
            ApiUtils.context = context.getApplicationContext();
        }
    }
}
