package com.zhihu.android.base.util;

import android.graphics.Color;

/**
 * Color arithmetic.
 */
public class ColorUtils {

    /**
     * Darkens (factor below 0 lightens) the color's RGB channels by the factor: 0.1 keeps 90% of
     * each channel. Alpha is kept.
     */
    public static int adjustColor(int color, float factor) {
        float keep = 1f - factor;
        int red = clamp(Math.round(Color.red(color) * keep));
        int green = clamp(Math.round(Color.green(color) * keep));
        int blue = clamp(Math.round(Color.blue(color) * keep));
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
