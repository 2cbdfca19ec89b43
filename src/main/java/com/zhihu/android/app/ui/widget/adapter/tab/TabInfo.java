/*
 * Describes one tab: the Fragment class to show, its title, its icon and an arguments Bundle. Only
 * the arguments can be read back, through getArguments, which may return null.
 */
package com.zhihu.android.app.ui.widget.adapter.tab;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabInfo {
    private Class<? extends Fragment> fragmentClass;
    private CharSequence title;
    private Drawable icon;
    private int position;
    private Bundle arguments;

    public TabInfo(Class<? extends Fragment> clazz, CharSequence title, Drawable icon, Bundle arguments) {
        this.fragmentClass = clazz;
        this.title = title;
        this.icon = icon;
        // The position is not a constructor parameter and always starts at 0.
        this.position = 0;
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return this.arguments;
    }

}
