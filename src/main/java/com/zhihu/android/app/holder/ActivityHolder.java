/*
 * Wraps one Activity, given once at construction and never reassigned.
 */
package com.zhihu.android.app.holder;

import android.app.Activity;

public class ActivityHolder {
    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
