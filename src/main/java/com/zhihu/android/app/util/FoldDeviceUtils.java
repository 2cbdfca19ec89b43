/*
 * Returns true only for one Samsung model identifier on Android 9 (API 28) or later; both string
 * checks ignore case.
 */
package com.zhihu.android.app.util;

import android.os.Build;

public class FoldDeviceUtils {

    public static boolean isSamsungFold() {
        return "SM-F9000".equalsIgnoreCase(Build.MODEL) && "samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

}
