package com.zhihu.android.module;

import android.content.pm.ApplicationInfo;

import com.zhihu.android.data.analytics.device.AppVersionUtils;

/**
 * What the maker's libraries ask about the host app, read from the installed package.
 * This build has no channels or flavors, and the host app tells the libraries of no signed-in
 * user, so those read as absent.
 */
public class ModuleInfo {

    public static String getChannel() {
        return null;
    }

    public static String getFlavor() {
        return null;
    }

    public static boolean isLoggedIn() {
        return false;
    }

    public static String getVersionName() {
        return AppVersionUtils.getVersionName(ApplicationHolder.get());
    }

    public static boolean isDebug() {
        return (ApplicationHolder.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Folder of this app's network cache under cacheDir/NetCache.
     */
    public static String getCacheDirName() {
        return ApplicationHolder.get().getPackageName();
    }

    /**
     * Added to each cached url before hashing, so each app version keeps its own entries.
     */
    public static String getKeySuffix() {
        return "_" + getVersionName();
    }
}
