package com.zhihu.daily.android

import com.facebook.soloader.SoLoader
import com.zhihu.daily.android.epic.App

/**
 * The app's own Application for tests. Robolectric has no native libraries, so SoLoader goes into
 * its test mode before App.onCreate initialises Fresco; everything else runs unchanged.
 */
class TestApp : App() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        super.onCreate()
    }
}
