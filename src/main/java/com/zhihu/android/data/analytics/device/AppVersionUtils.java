/*
 * Reads the app's version name and code from the package manager. Both getters share one static
 * PackageInfo, so whichever runs first does the lookup and later calls to either reuse it.
 */
package com.zhihu.android.data.analytics.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtils {

    /**
     * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    private static PackageInfo packageInfo;

    public static String getVersionName(Context context) {
        if (packageInfo != null) {
            return packageInfo.versionName;
        }

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getVersionCode(Context context) {
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return -1;
    }
}
