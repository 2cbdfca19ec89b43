package com.zhihu.android.base.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window layout questions.
 */
public class WindowUtils {

    /**
     * Content needs status bar padding when the window lays it out under the status bar: a
     * translucent status bar or drawing the system bar backgrounds.
     */
    public static boolean needsStatusBarPadding(Window window) {
        int flags = window.getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0;
    }
}
