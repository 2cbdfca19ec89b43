package com.zhihu.daily.android.epic

import com.facebook.drawee.backends.pipeline.Fresco
import com.zhihu.android.api.net.OkHttpFamily
import com.zhihu.android.base.ThemeManager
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
        Fresco.initialize(this)
        // Once the privacy choice is stored, what needs consent starts with the app.
        if (PrivacyPreferences.getPrivacyState(this) >= 1) {
            PrivacySettings.performPrivacySettings(this)
        }
    }

    companion object {
        lateinit var instance: App
            private set

        @JvmStatic
        fun get(): App = instance
    }
}
