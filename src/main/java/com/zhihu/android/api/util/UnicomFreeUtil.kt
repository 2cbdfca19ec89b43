package com.zhihu.android.api.util

import android.content.Context
import android.preference.PreferenceManager
import com.zhihu.android.app.util.ServiceProvider

object UnicomFreeUtil {

    @JvmStatic
    fun isUnicomFreeEnabled(context: Context): Boolean {
        val enable = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("preference_unicom_free", false)

        // Needs the user preference, which is off by default, and a provider other than China Mobile.
        return enable && ServiceProvider.getProviderType(context) != ServiceProvider.CHINA_MOBILE
    }

}
