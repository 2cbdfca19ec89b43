package com.zhihu.android.sharing.resources;

/**
 * The share panel's and the image preview's resources, by the names they use.
 */
public final class R {
    public static final class layout {
        public static final int share_panel = com.zhihu.daily.android.R.layout.share_panel;
        public static final int fragment_image_preview = com.zhihu.daily.android.R.layout.fragment_image_preview;
    }

    public static final class id {
        public static final int iv_close = com.zhihu.daily.android.R.id.iv_close;
        public static final int refresh_layout = com.zhihu.daily.android.R.id.refresh_layout;
        public static final int retry_action = com.zhihu.daily.android.R.id.retry_action;
        public static final int retry_error = com.zhihu.daily.android.R.id.retry_error;
        public static final int retry_icon = com.zhihu.daily.android.R.id.retry_icon;
        public static final int retry_message = com.zhihu.daily.android.R.id.retry_message;
        public static final int share_indicator_wechat_friend = com.zhihu.daily.android.R.id.share_indicator_wechat_friend;
        public static final int share_indicator_wechat_timeline = com.zhihu.daily.android.R.id.share_indicator_wechat_timeline;
        public static final int share_items = com.zhihu.daily.android.R.id.share_items;
        public static final int share_preview_image = com.zhihu.daily.android.R.id.share_preview_image;
        public static final int share_panel_bottom_list = com.zhihu.daily.android.R.id.share_panel_bottom_list;
        public static final int share_panel_channel_list = com.zhihu.daily.android.R.id.share_panel_channel_list;
        public static final int share_panel_container = com.zhihu.daily.android.R.id.share_panel_container;
        public static final int share_panel_empty = com.zhihu.daily.android.R.id.share_panel_empty;
        public static final int share_panel_title = com.zhihu.daily.android.R.id.share_panel_title;
        public static final int webview_container = com.zhihu.daily.android.R.id.webview_container;
    }

    public static final class drawable {
        public static final int preview_error = com.zhihu.daily.android.R.drawable.preview_error;
        public static final int share_panel_background = com.zhihu.daily.android.R.drawable.share_panel_background;
    }

    public static final class string {
        public static final int image_insert_failed = com.zhihu.daily.android.R.string.image_insert_failed;
        public static final int image_preview_title = com.zhihu.daily.android.R.string.image_preview_title;
        public static final int image_save_failed = com.zhihu.daily.android.R.string.image_save_failed;
        public static final int image_saved = com.zhihu.daily.android.R.string.image_saved;
        public static final int image_share_failed = com.zhihu.daily.android.R.string.image_share_failed;
        public static final int permission_retry = com.zhihu.daily.android.R.string.permission_retry;
        public static final int picture_folder_name = com.zhihu.daily.android.R.string.picture_folder_name;
        public static final int preview_load_failed = com.zhihu.daily.android.R.string.preview_load_failed;
        public static final int preview_retry = com.zhihu.daily.android.R.string.preview_retry;
        public static final int storage_permission_denied = com.zhihu.daily.android.R.string.storage_permission_denied;
        public static final int view_image = com.zhihu.daily.android.R.string.view_image;
    }

    public static final class color {
        public static final int color_ff007efc = com.zhihu.daily.android.R.color.color_ff007efc;
    }

    public static final class dimen {
        public static final int share_icon_size = com.zhihu.daily.android.R.dimen.share_icon_size;
    }
}
