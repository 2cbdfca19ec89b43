/*
 * Maps the names used by the fragment hosts and the paging list to the app's generated resource
 * ids. Each nested class groups one resource kind, and every class has a private constructor, so
 * none of them can be instantiated.
 */
package com.zhihu.android.resources;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the fragment hosts and the default paging holders.
 */
public final class Res {
    private Res() {
    }

    public static final class LayoutIds {
        private LayoutIds() {
        }

        /**
         * These four row layouts are the list footers for loading, end of list, load error and
         * empty refresh.
         */
        public static final int loadMoreProgress = R.layout.recycler_item_load_more_progress;
        public static final int loadMoreEnd = R.layout.recycler_item_load_more_end;
        public static final int loadMoreError = R.layout.recycler_item_load_more_error;
        public static final int refreshEmpty = R.layout.recycler_item_refresh_empty;
    }

    public static final class IdRes {
        private IdRes() {
        }

        /**
         * The container that the host places its fragment into.
         */
        public static final int fragmentContainer = R.id.fragment_container;
        public static final int systemBar = R.id.system_bar;
    }

    public static final class AnimRes {
        private AnimRes() {
        }

        /**
         * Used when a host switches without a visible transition.
         */
        public static final int noAnimation = R.anim.no_animation;
    }

    public static final class DimenKeys {
        private DimenKeys() {
        }

        public static final int toolbarTitle = R.string.app_name;
    }

    public static final class DrawableRes {
        private DrawableRes() {
        }

        /**
         * The icon for the toolbar's back button.
         */
        public static final int navigationBack = R.drawable.ic_navigation_back;
    }
}
