package com.zhihu.android.apm.lifecycle_provider;

import android.content.Context;

/**
 * Hears the app's start and its moves between foreground and background. Each hook does nothing
 * unless a subclass overrides it.
 */
public abstract class BaseLifecycleProvider {

    public void onCreate(Context context) {
    }

    public void onForeground(Context context) {
    }

    public void onBackground(Context context) {
    }
}
