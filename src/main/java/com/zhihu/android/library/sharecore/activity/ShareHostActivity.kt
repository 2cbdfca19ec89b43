/*
 * Runs HostActivity with no open or close transitions and enables whole-document WebView drawing.
 * Back presses go to the current child of each ParentFragment.
 */
package com.zhihu.android.library.sharecore.activity

import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zhihu.android.app.ui.activity.HostActivity
import com.zhihu.android.app.ui.fragment.ParentFragment
import com.zhihu.android.app.util.OrientationUtils

class ShareHostActivity : HostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        OrientationUtils.setOrientationSafely(this, 1)
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This must run before any WebView is created; it lets a WebView draw its whole
            // document instead of only the visible part.
            WebView.enableSlowWholeDocumentDraw()
        }
    }

    override fun finish() {
        // Unlike ShareCoreActivity, the transition is overridden before super.finish.
        overridePendingTransition(0, 0)
        super.finish()
    }


    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragments: List<Fragment> = fragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is ParentFragment) {
                // Only the ParentFragment's current child is asked; the ParentFragment itself is
                // not checked for OnBackPress.
                if (fragment.currentFragment is OnBackPress) {
                    val delegate: OnBackPress = fragment.currentFragment as OnBackPress
                    if (delegate.handleBackPress()) {
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }
}
