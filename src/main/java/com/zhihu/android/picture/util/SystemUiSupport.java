package com.zhihu.android.picture.util;

import android.os.Build;

/**
 * What the system bars of this device can show.
 */
public class SystemUiSupport {
    /**
     * A light navigation bar with dark buttons needs API 26.
     */
    public static final boolean supportsLightNavigationBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    /**
     * Set to use the light navigation bar whatever the system supports.
     */
    public static boolean forceLightNavigationBar = false;

    public static boolean isLightNavigationBarRom() {
        return supportsLightNavigationBar;
    }

    /**
     * Below API 21 the navigation bar can't be coloured and stays black.
     */
    public static boolean isDarkNavigationBarRom() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
