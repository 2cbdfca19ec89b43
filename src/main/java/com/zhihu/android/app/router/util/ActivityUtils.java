package com.zhihu.android.app.router.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * True when clazz is superClass or extends or implements it; false for a null class.
     */
    public static boolean isSubclassOf(Class<?> clazz, Class<?> superClass) {
        return clazz != null && superClass.isAssignableFrom(clazz);
    }

    /**
     * The activity behind the context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
