/*
 * Guards Activity.setRequestedOrientation for one platform case. On API 26 (O), a fixed portrait
 * or landscape request is skipped when the activity's theme is translucent or floating.
 * setOrientationSafely applies canSetOrientation's answer and prints any exception instead of
 * throwing it.
 */
package com.zhihu.android.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

public final class OrientationUtils {
    public static boolean isTranslucentOrFloating(Context context) {
        // Index 0 is windowIsTranslucent and index 1 is windowIsFloating, following the array
        // order, and a missing attribute reads as false. The TypedArray is recycled before the
        // method returns.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent,
                android.R.attr.windowIsFloating
        });
        if (attributes != null) {
            boolean isTranslucent = attributes.getBoolean(0, false);
            boolean isFloating = attributes.getBoolean(1, false);
            attributes.recycle();
            return isTranslucent || isFloating;
        }
        return false;
    }

    public static boolean canSetOrientation(Context context, int orientation) {
        // On any SDK other than O the result is true without reading the theme. On O, non-fixed
        // values such as SCREEN_ORIENTATION_UNSPECIFIED still pass. Only a fixed orientation on a
        // translucent or floating theme returns false.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isFixedOrientation(orientation) || !isTranslucentOrFloating(context);
    }

    public static void setOrientationSafely(Activity activity, int orientation) {
        try {
            if (canSetOrientation(activity, orientation)) {
                activity.setRequestedOrientation(orientation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the plain, sensor, reverse and user variants of landscape and portrait as fixed.
     * Other values, such as unspecified, sensor or behind, are not fixed.
     */
    public static boolean isFixedOrientation(int orientation) {
        return isLandscapeOrientation(orientation) || isPortraitOrientation(orientation);
    }

    public static boolean isLandscapeOrientation(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    public static boolean isPortraitOrientation(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
    }
}
