/*
 * Sets a view's background drawable; passing null removes the background.
 */
package com.zhihu.android.app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBackgroundUtils {

    public static void setViewBackground(View v, Drawable background) {
        v.setBackground(background);
    }
}
