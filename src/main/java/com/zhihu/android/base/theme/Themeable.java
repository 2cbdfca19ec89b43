package com.zhihu.android.base.theme;

import android.content.res.Resources;
import android.view.View;

/**
 * A view that applies a theme to itself: its theme-attribute backgrounds and drawables are
 * resolved again against the given theme.
 */
public interface Themeable {
    void setTheme(Resources.Theme theme);

    View getView();
}
