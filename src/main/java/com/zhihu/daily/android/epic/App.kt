package com.zhihu.daily.android.epic

import com.facebook.drawee.backends.pipeline.Fresco
import com.zhihu.android.api.net.OkHttpFamily
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.module.BaseApplication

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
        Fresco.initialize(this)
    }

    companion object {
        lateinit var instance: App
            private set

        @JvmStatic
        fun get(): App = instance
    }
}
