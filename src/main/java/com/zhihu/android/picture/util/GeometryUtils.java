package com.zhihu.android.picture.util;

public class GeometryUtils {

    /**
     * True when a rotation by degrees swaps width and height: an odd multiple of 90 (90, 270, -90).
     */
    public static boolean isQuarterRotation(float degrees) {
        return Math.round(degrees / 90f) % 2 != 0;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
