/*
 * Holds, without setters, one pager page: the fragment class to instantiate, the title shown for
 * the page and the arguments bundle handed to the new fragment.
 */
package com.zhihu.android.picture.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PagerItem {
    private Class<? extends Fragment> fragmentClass;
    private CharSequence title;
    private Bundle arguments;

    public PagerItem(Class<? extends Fragment> fragmentClass, CharSequence title, Bundle arguments) {
        this.fragmentClass = fragmentClass;
        this.title = title;
        this.arguments = arguments;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public CharSequence getTitle() {
        return title;
    }
}
