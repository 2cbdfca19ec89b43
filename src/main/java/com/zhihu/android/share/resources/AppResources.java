package com.zhihu.android.share.resources;

import com.zhihu.daily.android.R;

/**
 * The share grid item's child views, by the names ShareGridItemView uses.
 */
public final class AppResources {
    public static final class IdRes {
        public static final int image = R.id.image;
        public static final int title = R.id.title;
        public static final int footer = R.id.footer;
    }
}
