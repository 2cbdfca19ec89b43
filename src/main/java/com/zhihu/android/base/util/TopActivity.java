package com.zhihu.android.base.util;

import android.app.Activity;

import com.zhihu.android.module.ApplicationHolder;

import java.lang.ref.WeakReference;

/**
 * The activity most recently resumed. Tracking starts, through the application's lifecycle
 * callbacks, when this class is first used.
 */
public class TopActivity {
    private static WeakReference<Activity> top = new WeakReference<>(null);

    static {
        ApplicationHolder.get().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (top.get() == activity) {
                    top = new WeakReference<>(null);
                }
            }
        });
    }

    public static Activity get() {
        return top.get();
    }
}
