/*
 * Reads the default spacing integer from preferences and falls back to 10 when nothing is stored.
 */
package com.zhihu.android.app.util;

import android.content.Context;

import com.zhihu.daily.android.R;

public class SizeUtils extends PreferenceHelper {

    public static int getDefaultSpacing(Context context) {
        return getIntPref(context, R.string.preference_id_default_spacing, 10);
    }

}
