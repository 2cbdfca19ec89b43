/*
 * Keeps the user-defined upload base URL in a private SharedPreferences file; Analytics reads it
 * during init and writes it in setCustomUrl.
 */
package com.zhihu.android.data.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class UserUrlStore {
    public static final String ZHIHU_ANALYSIS_SHARED_PREFERENCES = "zhihu_analysis_shared_preferences";
    private static final String ZHIHU_ANALYSIS_USER_DEFINED_URL = "zhihu_analysis_user_defined_url";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(ZHIHU_ANALYSIS_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(SharedPreferences preferences) {
        return preferences.edit();
    }

    public static void setUserDefinedUrl(Context context, String url) {
        // commit writes synchronously, so the caller blocks until the preference is saved.
        getEditor(getPreferences(context)).putString(ZHIHU_ANALYSIS_USER_DEFINED_URL, url).commit();
    }

    public static String getUserDefinedUrl(Context context) {
        // Returns "" when nothing is stored, which Analytics treats as having no custom URL
        // because it checks with TextUtils.isEmpty.
        return getPreferences(context).getString(ZHIHU_ANALYSIS_USER_DEFINED_URL, "");
    }

}
