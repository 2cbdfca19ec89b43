package com.zhihu.daily.android.epic

import android.app.Application
import com.zhihu.android.apm.page.PageTracker
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.za.ZaConfig

/**
 * Starts what may only run once the user has made the privacy choice: the analytics pipeline and
 * page tracking. Safe to call more than once; later calls change nothing.
 */
object PrivacySettings {
    @Volatile
    private var performed = false

    @JvmStatic
    @Synchronized
    fun performPrivacySettings(application: Application) {
        if (performed) return
        performed = true
        ZaConfig.init(application, Logger.isDebug())
        PageTracker.getInstance().init(application)
    }
}
