/*
 * Hosts a single fragment named by a ZHIntent extra, in an edge-to-edge window with no
 * transitions. onCreate styles the status and navigation bars for the current theme before the
 * content view is set. It then adds the fragment only on a fresh start, and closes the activity
 * when it cannot. Back presses go first to fragments that implement OnBackPress, and only fall to
 * default handling if none consumes them.
 */
package com.zhihu.android.library.sharecore.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zhihu.android.app.util.ZHIntent
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.share.core.R

class ShareCoreActivity : AppCompatActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero resources turn off the opening transition; finish does the same for the closing
        // one.
        overridePendingTransition(0, 0)
        // These three calls each read and rewrite systemUiVisibility, so their flags add up rather
        // than overwrite one another.
        setLightStatusBar(ThemeManager.isLightMode())
        setLightNavigationBar(ThemeManager.isDarkMode())
        setupStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_core)
        // After a restore, the fragment manager brings back the earlier fragment, so adding it
        // again would duplicate it; with no fragment to show, the activity closes at once.
        if (savedInstanceState == null && !addFragmentFromIntent()) {
            finish()
        }
    }

    private fun addFragmentFromIntent(): Boolean {
        if (intent == null) {
            return false
        }
        val zhIntent: ZHIntent? = intent.getParcelableExtra("intent_extra_zhintent")
        if (zhIntent == null) {
            return false
        }
        val targetClass = zhIntent.targetClass ?: return false
        // Reflection needs a public no-argument constructor, and the cast throws if the target
        // class is not a Fragment.
        val fragment: Fragment = targetClass.newInstance() as Fragment
        fragment.arguments = zhIntent.arguments
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment, zhIntent.tag)
        transaction.commit()
        return true
    }


    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation is suppressed.
        overridePendingTransition(0, 0)
    }

    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val window: Window = activity.window
        val winParams: WindowManager.LayoutParams = window.attributes
        if (on) {
            // With on set, only the given bits are added; with it clear, the inverted mask removes
            // just those bits and leaves every other flag unchanged.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the attributes back is what makes the window apply the changed flags.
        window.attributes = winParams
    }


    /**
     * Content lays out under the status bar. The translucent flag is cleared and Color.TRANSPARENT
     * makes the bar fully transparent.
     */
    private fun setupStatusBar() {
        window.decorView.apply {
            systemUiVisibility = systemUiVisibility or (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    // Utility functions for status bar
    private fun setLightStatusBar(light: Boolean) {
        // Light status bar icons exist only from API 23, so older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            var systemUiFlags = decorView.systemUiVisibility
            systemUiFlags = if (light) {
                systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = systemUiFlags
        }
    }



    private fun setLightNavigationBar(isDarkMode: Boolean) {
        // Light navigation bar icons need API 26; below that, nothing here changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val decorView = window.decorView
            var systemUiFlags = decorView.systemUiVisibility

            // 设置导航栏浅色/深色模式
            systemUiFlags = if (isDarkMode) {
                systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }

            decorView.systemUiVisibility = systemUiFlags

            // 根据模式设置导航栏颜色
            window.navigationBarColor = if (isDarkMode) {
                getNavBarColor()
            } else {
                Color.WHITE
            }
        }
    }

    /**
     * The color is cached in the companion, so it is resolved once per process; a value of 0
     * counts as not cached.
     */
    private fun getNavBarColor() = cachedNavBarColor.takeIf { it != 0 }
        ?: run {
            cachedNavBarColor = ContextCompat.getColor(this, R.color.navigation_bar_dark)
            cachedNavBarColor
        }


    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragments: List<Fragment> = fragmentManager.fragments
        // The search stops at the first fragment, in the manager's order, that handles the press.
        for (fragment in fragments) {
            if (fragment is OnBackPress) {
                val onBackPress: OnBackPress = fragment
                if (onBackPress.handleBackPress()) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    companion object {
        private var cachedNavBarColor = 0
    }
}
