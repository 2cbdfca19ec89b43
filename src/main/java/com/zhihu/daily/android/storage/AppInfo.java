package com.zhihu.daily.android.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zhihu.android.base.util.AppConfig;

/**
 * The app's version, read from the installed package, and the platform features it checks.
 */
public class AppInfo {

    /**
     * android.content.ClipboardManager with ClipData exists from Android 3.0 on.
     */
    public static final boolean isNewClipboardApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    /**
     * The version sent as the X-App-Version header: the version name.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersionName(Context context) {
        return AppConfig.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
