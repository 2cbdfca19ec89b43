package com.zhihu.android.base.util;

import android.app.Activity;

import com.zhihu.android.base.ThemeManager;

/**
 * Status bar set-up of the host activities.
 */
public class StatusBarUtils {

    /**
     * A transparent status bar that the content draws under, with icons for the current theme.
     */
    public static void setUp(Activity activity) {
        DrawableUtils.refreshStatusBar(activity);
        applyDefaultStatusBar(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Icons follow the theme: light icons in dark mode, dark icons in light mode.
     */
    public static void applyDefaultStatusBar(Activity activity) {
        DrawableUtils.setStatusBarDark(activity, ThemeManager.isDarkMode());
    }
}
