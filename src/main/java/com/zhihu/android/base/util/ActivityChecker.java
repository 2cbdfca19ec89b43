package com.zhihu.android.base.util;

import android.app.Activity;

/**
 * Tells whether an activity can still be used.
 */
public class ActivityChecker {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
