/*
 * Exposes the share sheet's resource ids under the names its code uses. Each constant points
 * directly at the app's generated id.
 */
package com.zhihu.android.resources.share;

import com.zhihu.daily.android.R;

/**
 * The share sheet's and its channel rows' resources, by the names their users use.
 */
public final class AppResources {
    public static final class LayoutRes {
        /**
         * One row layout is for a share channel and the other is for a share target.
         */
        public static final int share_channel_item = R.layout.share_channel_item;
        public static final int share_target_item = R.layout.share_target_item;
    }

    public static final class IdRes {
        /**
         * Child view ids inside the channel and target rows. Channel rows also have a tips view.
         */
        public static final int share_channel_icon = R.id.share_channel_icon;
        public static final int share_channel_tips = R.id.share_channel_tips;
        public static final int share_channel_title = R.id.share_channel_title;
        public static final int share_target_icon = R.id.share_target_icon;
        public static final int share_target_label = R.id.share_target_label;
    }

    public static final class StringRes {
        public static final int share_default_description = R.string.share_default_description;
        public static final int share_failed = R.string.share_failed;
        public static final int share_long_image_failed = R.string.share_long_image_failed;
    }
}
