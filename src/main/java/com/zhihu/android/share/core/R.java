package com.zhihu.android.share.core;

/**
 * The share panel's item row, the share host screen and the social SDK settings, by the names
 * their users use.
 */
public final class R {
    public static final class layout {
        public static final int share_item = com.zhihu.daily.android.R.layout.share_item;
        public static final int activity_share_core = com.zhihu.daily.android.R.layout.activity_share_core;
    }

    public static final class id {
        public static final int icon = com.zhihu.daily.android.R.id.icon;
        public static final int img_tip = com.zhihu.daily.android.R.id.img_tip;
        public static final int label = com.zhihu.daily.android.R.id.label;
        public static final int fragment_container = com.zhihu.daily.android.R.id.fragment_container;
    }

    public static final class color {
        public static final int navigation_bar_dark = com.zhihu.daily.android.R.color.navigation_bar_dark;
    }

    public static final class string {
        public static final int social_qq_app_id = com.zhihu.daily.android.R.string.social_qq_app_id;
        public static final int social_wechat_app_id = com.zhihu.daily.android.R.string.social_wechat_app_id;
    }
}
