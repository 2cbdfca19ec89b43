/*
 * The bottom sheet fragment's layout and its sheet view id, taken from the app's R.
 */
package com.zhihu.android.sheet.resource;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the bottom sheet fragment.
 */
public final class AppResources {
    /**
     * The private constructors here and in the nested classes prevent instances, so only the
     * static ids are used.
     */
    private AppResources() {
    }

    public static final class LayoutRes {
        private LayoutRes() {
        }

        public static final int fragment_bottom_sheet = R.layout.fragment_bottom_sheet;
    }

    public static final class IdRes {
        private IdRes() {
        }

        public static final int bottom_sheet = R.id.bottom_sheet;
    }
}
