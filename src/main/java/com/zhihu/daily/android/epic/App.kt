package com.zhihu.daily.android.epic

import android.app.Activity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.zhihu.android.apm.lifecycle_provider.ApmLifecycleProvider
import com.zhihu.android.api.net.OkHttpFamily
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.base.util.SimpleActivityLifecycleCallbacks
import com.zhihu.android.module.BaseApplication
import com.zhihu.daily.android.storage.PrivacyPreferences

/**
 * The application: sets up what every screen needs before the first one runs.
 */
open class App : BaseApplication() {

    override fun onCreate() {
        // Set first: bindings and views read App.instance.
        instance = this
        super.onCreate()
        ThemeManager.init(this)
        OkHttpFamily.initClients(this)
        // Java-heap byte pools: this host has no native library for Fresco's default ones.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        startApmLifecycle()
        // Once the privacy choice is stored, what needs consent starts with the app.
        if (PrivacyPreferences.getPrivacyState(this) >= 1) {
            PrivacySettings.performPrivacySettings(this)
        }
    }

    /**
     * Tells the APM lifecycle provider of the start and of each move between foreground (the first
     * screen started) and background (the last one stopped), when it flushes the APM records.
     */
    private fun startApmLifecycle() {
        val provider = ApmLifecycleProvider()
        provider.onCreate(this)
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) provider.onForeground(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) provider.onBackground(activity)
            }
        })
    }

    companion object {
        lateinit var instance: App
            private set

        @JvmStatic
        fun get(): App = instance
    }
}
