package com.zhihu.android.base.view;

/**
 * A view that resolves its themed attributes again when the day/night theme changes.
 * ThemeManager.releaseViews calls {@link #release()} on each one after a switch. Widgets name the
 * step either resetStyle or onThemeChanged; each default hands on to the other.
 */
public interface ThemeAware {
    default void resetStyle() {
    }

    default void onThemeChanged() {
        resetStyle();
    }

    default void release() {
        onThemeChanged();
    }
}
