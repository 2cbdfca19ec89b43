package com.zhihu.android.base.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * A one-line description of the device for user agents: maker, model, OS version and screen.
 */
public class DeviceUtils {

    public static String getInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + "/" + Build.MODEL
                + " Android/" + Build.VERSION.RELEASE
                + " Screen/" + metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
