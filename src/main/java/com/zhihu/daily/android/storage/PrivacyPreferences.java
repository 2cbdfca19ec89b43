/*
 * Stores an integer privacy state in the app's default SharedPreferences, under a key taken from a
 * string resource.
 */
package com.zhihu.daily.android.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zhihu.daily.android.R;

public class PrivacyPreferences {
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getPrivacyState(Context context) {
        // Returns 0 when no state has been saved yet, so 0 is what a fresh install reads.
        return getPreferences(context).getInt(context.getString(R.string.preference_key_privacy_state), 0);
    }

    public static void setPrivacyState(Context context, int privacyState) {
        // commit() writes synchronously, so a following getPrivacyState call sees the new value.
        getPreferences(context).edit().putInt(context.getString(R.string.preference_key_privacy_state), privacyState).commit();
    }
}
