package com.zhihu.daily.android.epic

import android.app.Application
import com.zhihu.android.apm.page.PageTrackConfig
import com.zhihu.android.apm.page.PageTracker
import com.zhihu.android.data.analytics.Analytics
import com.zhihu.android.module.ModuleInfo
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.push.PushService
import com.zhihu.android.za.ZaConfig
import com.zhihu.daily.android.epic.comment.ContentHostFragment
import com.zhihu.daily.android.epic.comment.HomeFragment
import com.zhihu.daily.android.storage.AppInfo
import com.zhihu.za.proto.Platform
import com.zhihu.za.proto.Product

/**
 * Starts what may only run once the user has made the privacy choice: the analytics pipelines, page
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
        // The base screens' tracker; both pipelines read the upload URL the settings keep.
        Analytics.init(application, AppInfo.getVersionName(application), Platform.Type.AndroidPhone, Product.Type.Zhihu,
            false, Logger.isDebug(), ModuleInfo.getChannel(), System.currentTimeMillis(), null)
        ZaConfig.init(application, Logger.isDebug())
        PageTracker.getInstance().init(application)
        // The pages tracked: the home feed and the story pager, with their GC and memory.
        PageTracker.getInstance().trackPage(HomeFragment::class.java, PageTrackConfig(true, true))
        PageTracker.getInstance().trackPage(ContentHostFragment::class.java, PageTrackConfig(true, true))
        PushService.register(application)
    }
}
