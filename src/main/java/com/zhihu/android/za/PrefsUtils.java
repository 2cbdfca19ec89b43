/*
 * Small wrappers for string and long values in shared preferences, plus lookups of the app's own
 * version name and code.
 */
package com.zhihu.android.za;

import android.content.Context;

/**
 * All values live in the private "EasyZa_SP" preferences file. Exceptions
 * are swallowed.
 */
class PrefsUtils {
    /**
     * apply commits to memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    public static void putPref(final Context context, String name, String value) {
        try {
            context.getSharedPreferences("EasyZa_SP", Context.MODE_PRIVATE).edit().putString(name, value).apply();
        } catch (Exception ignore) {
        }
    }

    /**
     * If reading throws, the empty string is returned rather than defaultValue.
     */
    public static String getPref(final Context context, String name, String defaultValue) {
        String value = "";
        try {
            value = context.getSharedPreferences("EasyZa_SP", Context.MODE_PRIVATE).getString(name, defaultValue);
        } catch (Exception ignore) {
        }
        return value;
    }

    /**
     * The Long is unboxed for putLong, so a null value throws inside the try and nothing is
     * written.
     */
    public static void putLongPref(final Context context, String name, Long value) {
        try {
            context.getSharedPreferences("EasyZa_SP", Context.MODE_PRIVATE).edit().putLong(name, value).apply();
        } catch (Exception ignore) {
        }
    }

    public static Long getLongPref(final Context context, String name, Long defaultValue) {
        Long value = 0L;
        try {
            value = context.getSharedPreferences("EasyZa_SP", Context.MODE_PRIVATE).getLong(name, 0);
        } catch (Exception ignore) {
        }
        return value;
    }

    /**
     * Returns -1 when the package lookup fails, after printing the trace; the version name lookup
     * below returns null in the same case.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
