/*
 * Reads and writes the app's default SharedPreferences, turning a string resource id into the
 * actual key text. Every method accepts a null Context: getters return the given default and
 * setters do nothing. Writes use apply(), so the value is in memory at once and written to disk
 * asynchronously.
 */
package com.zhihu.android.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;

public class PreferenceHelper {

    public static int getIntPref(Context context, @StringRes int resId, int defaultValue) {
        // The stored value must be an int, because getInt throws ClassCastException when the key
        // holds another type.
        return null != context ? getPreferences(context).getInt(resolveKey(context, resId), defaultValue) : defaultValue;
    }

    public static void putLongPref(Context context, @StringRes int resId, long value) {
        if (null == context) {
            return;
        }

        getEditor(context).putLong(resolveKey(context, resId), value).apply();
    }

    public static void putBooleanPref(Context context, @StringRes int resId, boolean value) {
        if (null == context) {
            return;
        }

        getEditor(context).putBoolean(resolveKey(context, resId), value).apply();
    }

    public static boolean getBooleanPref(Context context, @StringRes int resId, boolean defaultValue) {
        // Resolves the key through getResources().getString directly, the same way resolveKey
        // does.
        return null != context ? getPreferences(context).getBoolean(context.getResources().getString(resId), defaultValue) : defaultValue;
    }

    public static void putStringPref(Context context, @StringRes int resId, String value) {
        if (null == context) {
            return;
        }

        getEditor(context).putString(resolveKey(context, resId), value).apply();
    }

    protected static String resolveKey(Context context, int keyResId) {
        return context.getResources().getString(keyResId);
    }

    protected static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    protected static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
