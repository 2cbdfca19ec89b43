package com.zhihu.android.sharing.resources;

/**
 * The share panel's resources, by the names the panel uses.
 */
public final class R {
    public static final class layout {
        public static final int share_panel = com.zhihu.daily.android.R.layout.share_panel;
    }

    public static final class id {
        public static final int share_panel_bottom_list = com.zhihu.daily.android.R.id.share_panel_bottom_list;
        public static final int share_panel_channel_list = com.zhihu.daily.android.R.id.share_panel_channel_list;
        public static final int share_panel_container = com.zhihu.daily.android.R.id.share_panel_container;
        public static final int share_panel_empty = com.zhihu.daily.android.R.id.share_panel_empty;
        public static final int share_panel_title = com.zhihu.daily.android.R.id.share_panel_title;
    }

    public static final class drawable {
        public static final int share_panel_background = com.zhihu.daily.android.R.drawable.share_panel_background;
    }

    public static final class dimen {
        public static final int share_icon_size = com.zhihu.daily.android.R.dimen.share_icon_size;
    }
}
