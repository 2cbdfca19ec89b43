/*
 * Static registry mapping module names to activity classes, with a default activity.
 */
package com.zhihu.android.app.router;

import android.app.Activity;

import com.zhihu.android.app.ui.activity.HostActivity;

import java8.util.Objects;

import java.util.HashMap;
import java.util.Map;

public class RouterActivityRegistry {
    private static Map<String, Class<? extends Activity>> activities = new HashMap<>();
    private static Class<? extends Activity> defaultActivity = null;

    public static Class<? extends Activity> getActivity(String moduleName) {
        return activities.get(moduleName);
    }

    public static Class<? extends Activity> getDefaultActivity() {
        // Falls back to HostActivity.class while no default has been assigned.
        return Objects.requireNonNullElse(defaultActivity, HostActivity.class);
    }
}
