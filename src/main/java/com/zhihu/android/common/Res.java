/*
 * Resource ids for the common widgets, copied from the app's R class into nested holder classes
 * grouped by kind.
 */
package com.zhihu.android.common;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the common widgets (SystemBar).
 */
public final class Res {
    /**
     * Private constructors here and in each nested class keep these holders from being
     * instantiated.
     */
    private Res() {
    }

    public static final class LayoutRes {
        private LayoutRes() {
        }

        public static final int system_bar = R.layout.system_bar;
    }

    public static final class ColorRes {
        private ColorRes() {
        }

        public static final int sheet_default_color = R.color.sheet_default_color;
    }

    public static final class IdRes {
        private IdRes() {
        }

        public static final int toolbar = R.id.toolbar;
    }
}
