/*
 * Reads and writes switch and value preferences through the inherited PreferenceHelper methods,
 * naming each key by a string resource id.
 */
package com.zhihu.android.app.util;

import android.content.Context;

import com.zhihu.daily.android.R;

/**
 * 保存或读取一些开关配置的 Helper
 * 
 */
public class SettingsHelper extends SizeUtils {

    public static boolean getBoolean(Context context, int keyRes) {
        // A resource id of 0 stands for no key, so it returns false without touching preferences.
        if (keyRes == 0) {
            return false;
        }
        return PreferenceHelper.getBooleanPref(context, keyRes, false);
    }

    /**
     * Takes no value: it can only turn a switch on, by storing true.
     */
    public static void setBoolean(Context context, int keyRes) {
        PreferenceHelper.putBooleanPref(context, keyRes, true);
    }
    
    /**
     * Each of the four save methods writes one value under its own fixed resource key; saving
     * again overwrites the earlier value.
     */
    public static void saveFirstString(Context context, String value) {
        putStringPref(context, R.string.preference_id_first_string, value);
    }

    public static void saveSecondString(Context context, String value) {
        putStringPref(context, R.string.preference_id_second_string, value);
    }
    
    public static void saveFirstLong(Context context, long value) {
        putLongPref(context, R.string.preference_id_first_long, value);
    }
    
    public static void saveSecondLong(Context context, long value) {
        putLongPref(context, R.string.preference_id_second_long, value);
    }
}
