package com.zhihu.daily.android.epic

import android.app.Application
import com.zhihu.android.apm.page.PageTrackConfig
import com.zhihu.android.apm.page.PageTracker
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.push.PushService
import com.zhihu.android.za.ZaConfig
import com.zhihu.daily.android.epic.comment.ContentHostFragment
import com.zhihu.daily.android.epic.comment.HomeFragment

/**
 * Starts what may only run once the user has made the privacy choice: the analytics pipeline, page
 * tracking and push. Safe to call more than once; later calls change nothing.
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
        // The pages tracked: the home feed and the story pager, with their GC and memory.
        PageTracker.getInstance().trackPage(HomeFragment::class.java, PageTrackConfig(true, true))
        PageTracker.getInstance().trackPage(ContentHostFragment::class.java, PageTrackConfig(true, true))
        PushService.register(application)
    }
}
