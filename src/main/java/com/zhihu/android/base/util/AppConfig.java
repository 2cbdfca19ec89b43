package com.zhihu.android.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the running app and device that the base screens read.
 */
public class AppConfig {

    /**
     * Light status bars (dark icons) exist from API 23.
     */
    public static final boolean supportsLightStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /**
     * Turns off the AppCompat delegate's handling of native action modes in the host activities.
     */
    public static final boolean DISABLE_DELEGATE_FEATURE = false;

    /**
     * The app's version name from its package; an empty string when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
