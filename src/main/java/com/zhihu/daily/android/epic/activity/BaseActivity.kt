/*
 * Styles the status bar and navigation bar for each activity and switches it between dark and
 * light night modes. onCreate applies the current ThemeManager state before super.onCreate runs,
 * and onNightModePreApply applies it again from the incoming mode whenever the night mode changes.
 * Both paths set the status bar through applyTheme and the navigation bar through
 * setNavigationBarDark. Subclasses adjust this by overriding forcedDarkMode, isFullscreen,
 * isPortraitOnly and the two navigation bar colour getters.
 */
package com.zhihu.daily.android.epic.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.zhihu.android.base.ThemeManager
import com.zhihu.android.base.util.DrawableUtils
import com.zhihu.android.picture.util.Logger
import com.zhihu.android.social.SocialShareDispatcher
import com.zhihu.daily.android.R

open class BaseActivity : com.zhihu.android.base.BaseActivity() {
    /**
     * When non-null, this replaces the flag that applyTheme passes to
     * DrawableUtils.setStatusBarDark; the default null keeps the caller's flag.
     */
    open val forcedDarkMode: Boolean?
        get() = null

    /**
     * True only when this activity's nightMode is MODE_NIGHT_YES, so follow-system or unset modes
     * count as not dark and toggleDarkMode from them switches to dark.
     */
    val isDarkMode: Boolean
        get() = nightMode == AppCompatDelegate.MODE_NIGHT_YES

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        refreshFullscreenStatusBar()
        updateStatusBarColor()
        setNavigationBarDark(ThemeManager.isDarkMode())

        // By default every activity is locked to portrait; a subclass returns false from
        // isPortraitOnly to allow rotation.
        if (isPortraitOnly()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)
    }

    open fun updateStatusBarColor() {
        // In light mode this passes true with BK99, otherwise false with BK02; applyTheme skips
        // the colour for fullscreen activities.
        applyTheme(ThemeManager.isLightMode(), ContextCompat.getColor(this, if (ThemeManager.isLightMode()) R.color.BK99 else R.color.BK02))
    }

    override fun onNightModePreApply(mode: Int) {
        super.onNightModePreApply(mode)
        // This uses the incoming mode rather than ThemeManager, because the new mode has not taken
        // effect yet; dark uses the cached BK02 colour and light uses plain white.
        val isDark = mode == AppCompatDelegate.MODE_NIGHT_YES
        applyTheme(
            !isDark,
            colorRes = if (isDark) {
                getDarkStatusBarColor()
            } else {
                Color.WHITE
            }
        )
        setNavigationBarDark(isDark)
    }

    fun setDarkMode(dark: Boolean) {
        // ThemeManager is updated before nightMode is assigned, which keeps the global theme and
        // this activity's mode in step.
        val mode = if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        // theme mode: 2 is dark, 1 is light
        ThemeManager.applyTheme(if (dark) 2 else 1)
        nightMode = mode
    }

    fun toggleDarkMode() {
        setDarkMode(!isDarkMode)
    }

    /**
     * colorRes is a resolved colour int, not a resource id. The icon flag is forcedDarkMode when
     * set and isDark otherwise; the bar colour is left as it is for fullscreen activities or a
     * null colour.
     */
    fun applyTheme(isDark: Boolean, @ColorInt colorRes: Int?) {
        refreshFullscreenStatusBar()
        DrawableUtils.setStatusBarDark(this, forcedDarkMode?: isDark)
        if (!isFullscreen() && colorRes != null) {
            window.statusBarColor = colorRes
        }
    }

    fun reapplyNavigationBar() {
        // This follows ThemeManager's global dark flag, not this activity's nightMode.
        setNavigationBarDark(ThemeManager.isDarkMode())
    }

    private fun refreshFullscreenStatusBar() {
        if (isFullscreen()) {
            DrawableUtils.refreshStatusBar(this)
        }
    }

    private fun setNavigationBarDark(isDark: Boolean) {
        // This only runs on API 26 and above; older versions leave the navigation bar as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Logger.isEnabled()) {
                Logger.log("BaseActivity", "setNavigationBar, dark: $isDark")
            }

            window.decorView.also {
                // Dark clears the light-navigation-bar flag so the icons are drawn light, and
                // light sets it; masking keeps every other visibility flag.
                val systemUiVisibility = if (isDark) {
                    it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                window.decorView.systemUiVisibility = systemUiVisibility
            }

            window.navigationBarColor = if (isDark) {
                getNavigationBarColorDark()
            } else {
                getNavigationBarColorLight()
            }
        }
    }

    private fun getDarkStatusBarColor(): Int {
        // 0 means not loaded yet, so BK02 is resolved once and then reused; a colour that resolved
        // to 0 would be looked up again on every call.
        if (cachedColor == 0) {
            cachedColor = ContextCompat.getColor(this, R.color.BK02)
        }
        return cachedColor
    }

    /**
     * Overridable so a subclass can choose its own navigation bar colours; the defaults are the
     * same BK02 and BK99 used for the status bar.
     */
    open fun getNavigationBarColorDark(): Int {
            return ContextCompat.getColor(this, R.color.BK02)
        }

    open fun getNavigationBarColorLight(): Int =
        ContextCompat.getColor(this, R.color.BK99)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the share dispatcher after the framework's handling, so
        // share flows started from any subclass receive their callbacks.
        SocialShareDispatcher.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    open fun isPortraitOnly(): Boolean =
        true

    /**
     * When true, onCreate and applyTheme refresh the status bar through DrawableUtils instead of
     * setting its colour.
     */
    open fun isFullscreen(): Boolean =
        false

    companion object {
        // shared by all activities
        private var cachedColor = 0
    }
}
