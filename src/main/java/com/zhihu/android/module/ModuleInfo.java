package com.zhihu.android.module;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Build facts of the running app, read from its package: debuggable flag, version name, and the
 * distribution channel and flavor that the manifest names in its meta-data ("CHANNEL",
 * "FLAVOR"). The login state is set by the account layer when a user signs in or out.
 */
public class ModuleInfo {
    private static volatile boolean loggedIn;

    public static boolean isDebug() {
        return (ApplicationHolder.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getChannel() {
        return getMetaData("CHANNEL");
    }

    public static String getFlavor() {
        return getMetaData("FLAVOR");
    }

    public static String getVersionName() {
        Application application = ApplicationHolder.get();
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        ModuleInfo.loggedIn = loggedIn;
    }

    private static String getMetaData(String key) {
        Application application = ApplicationHolder.get();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
