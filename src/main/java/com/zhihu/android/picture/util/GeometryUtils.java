package com.zhihu.android.picture.util;

public class GeometryUtils {

    /**
     * True when a rotation by degrees swaps width and height: an odd multiple of 90 (90, 270, -90).
     */
    public static boolean isQuarterRotation(float degrees) {
        return Math.round(degrees / 90f) % 2 != 0;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The quarter the move from (x1, y1) to (x2, y2) heads into, in view coordinates (y down):
     * 1 right and down, 2 left and down, 3 left and up, 4 right and up.
     */
    public static int getDirection(float x1, float y1, float x2, float y2) {
        boolean right = x2 >= x1;
        boolean down = y2 >= y1;
        if (down) return right ? 1 : 2;
        return right ? 4 : 3;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
}
