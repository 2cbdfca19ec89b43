package com.zhihu.android.pages.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zhihu.android.auth.AuthListener;
import com.zhihu.android.log.AuthLogger;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Auth management
 */
public class AuthManager {
    private static SoftReference<AuthListener> listenerRef;

    /**
     * set auth listener
     *
     * @param authListener the listener, held softly
     */
    public static void setAuthListener(AuthListener authListener) {
        listenerRef = new SoftReference<>(authListener);
    }

    /**
     * get auth listener
     *
     * @return the listener, or null if none was set or it was collected
     */
    public static AuthListener getAuthListener() {
        AuthListener authListener = null;
        if (null == listenerRef) {
            AuthLogger.log("sAuthListener is null");
        } else {
            authListener = listenerRef.get();
        }
        return authListener;
    }

    /**
     * is zhihu installed
     *
     * @param context the context
     * @return true if a supported zhihu app is installed
     */
    public static boolean isZhihuInstalled(Context context) {
        if (null == context) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (null == packageManager) {
            return false;
        }
        List<PackageInfo> packageInforList = packageManager.getInstalledPackages(0);
        if (null == packageInforList || 0 == packageInforList.size()) {
            return false;
        }
        for (int i = 0, size = packageInforList.size(); i < size; i++) {
            PackageInfo packageInfo = packageInforList.get(i);
            if (null != packageInfo) {
                String packageName = packageInfo.packageName;
                int versionCode = packageInfo.versionCode;
                if ("com.zhihu.android".equals(packageName)) {
                    if (versionCode >= 1166) {
                        return true;
                    }
                } else if ("com.zhihu.explore".equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
