package com.zhihu.matisse.internal.display;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Colours of the system bars of the picker's screens.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Dark status bar icons over a light bar.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        }
    }

    /**
     * Dark navigation bar icons in light mode, so both bars match.
     */
    public static void applyLightMode(Activity activity, boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, lightMode);
        }
    }

    private static void setFlag(Activity activity, int flag, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
