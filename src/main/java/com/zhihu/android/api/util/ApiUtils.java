package com.zhihu.android.api.util;

import android.content.Context;

/**
 * Set-up of the API helpers, called by web views when they are created. No helper of this build
 * needs the context, so nothing is kept.
 */
public class ApiUtils {

    public static void init(Context context) {
    }
}
