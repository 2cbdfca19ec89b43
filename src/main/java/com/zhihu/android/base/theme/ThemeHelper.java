package com.zhihu.android.base.theme;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Finds the theme attributes a layout gives for a view's background and divider
 * ("?attr/..." values), and applies a background from a theme.
 */
public class ThemeHelper {

    public static int getBackgroundAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, android.R.attr.background);
    }

    public static int getDividerAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, android.R.attr.divider);
    }

    /**
     * Sets the view's background to what the attribute resolves to in the theme; an attribute id
     * of 0 or below leaves it as it is.
     */
    public static void applyBackground(View view, Resources.Theme theme, int attr) {
        if (attr <= 0) {
            return;
        }
        TypedArray array = theme.obtainStyledAttributes(new int[]{attr});
        try {
            view.setBackground(array.getDrawable(0));
        } finally {
            array.recycle();
        }
    }

    /**
     * The attribute id of a "?attr" value given in the layout for the attribute, or -1 when the
     * layout gives none or a plain value.
     */
    private static int getThemeAttr(AttributeSet attrs, int attribute) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == attribute) {
                String value = attrs.getAttributeValue(i);
                if (value != null && value.startsWith("?")) {
                    try {
                        return Integer.parseInt(value.substring(1));
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
                return -1;
            }
        }
        return -1;
    }
}
