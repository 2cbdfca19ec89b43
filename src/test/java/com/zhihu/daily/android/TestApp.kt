package com.zhihu.daily.android

import android.os.Environment
import com.facebook.soloader.SoLoader
import com.zhihu.daily.android.epic.App
import org.robolectric.shadows.ShadowEnvironment

/**
 * The app's own Application for tests. Robolectric has no native libraries, so SoLoader goes into
 * its test mode before App.onCreate initialises Fresco; everything else runs unchanged. As on a
 * device, the public folders (Pictures) lie under external storage, which Robolectric keeps apart.
 */
class TestApp : App() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        super.onCreate()
    }
}
