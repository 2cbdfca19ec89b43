/*
 * Maps the names the picker's classes use to the app's R ids, in four nested holders for layouts,
 * view ids, strings and attributes. The picker reads these fields instead of R, so a resource can
 * be renamed or swapped by changing only the right side here. The nested classes hold only static
 * fields.
 */
package com.zhihu.matisse;

import com.zhihu.daily.android.R;

/**
 * The picker's resources, by the names its classes use.
 */
public final class MatisseResources {
    /**
     * Private, so the class is never instantiated; it only groups the holders below.
     */
    private MatisseResources() {
    }

    public static final class MatisseLayouts {
        public static final int activity_matisse = R.layout.activity_matisse;
        /**
         * Field names do not always follow the resource names: activityPreview points at
         * activity_media_preview and fragmentPreviewItem at fragment_preview_item.
         */
        public static final int activityPreview = R.layout.activity_media_preview;
        public static final int fragmentPreviewItem = R.layout.fragment_preview_item;
        public static final int fragment_media_selection = R.layout.fragment_media_selection;
        public static final int media_grid_item = R.layout.media_grid_item;
        public static final int photo_capture_item = R.layout.photo_capture_item;
        public static final int album_list_item = R.layout.album_list_item;
    }

    public static final class MatisseIds {
        /**
         * Most fields keep the id's own name, but some are camelCase, such as originalCheck for
         * original_check and checkView for check_view.
         */
        public static final int toolbar = R.id.toolbar;
        public static final int container = R.id.container;
        public static final int empty_view = R.id.empty_view;
        public static final int selected_album = R.id.selected_album;
        public static final int button_apply = R.id.button_apply;
        public static final int button_preview = R.id.button_preview;
        public static final int preview_label = R.id.preview_label;
        public static final int preview_animation = R.id.preview_animation;
        public static final int original_layout = R.id.original_layout;
        public static final int originalCheck = R.id.original_check;
        public static final int recyclerview = R.id.recyclerview;
        public static final int media_thumbnail = R.id.media_thumbnail;
        public static final int checkView = R.id.check_view;
        public static final int video_duration = R.id.video_duration;
        public static final int album_cover = R.id.album_cover;
        public static final int album_name = R.id.album_name;
        public static final int album_media_count = R.id.album_media_count;
        public static final int pager = R.id.pager;
        public static final int buttonBack = R.id.button_back;
        public static final int buttonEdit = R.id.button_edit;
        public static final int editText = R.id.edit_text;
        public static final int sizeText = R.id.size_text;
        public static final int topToolbar = R.id.top_toolbar;
        public static final int bottomToolbar = R.id.bottom_toolbar;
        public static final int notchPlaceholder = R.id.notch_placeholder;
        public static final int imageView = R.id.image_view;
        public static final int videoPlayButton = R.id.video_play_button;
    }

    public static final class MatisseStrings {
        /**
         * Each string field drops the matisse_ prefix of its resource, so error_over_count points
         * at matisse_error_over_count. applyWithCount also drops button_, for
         * matisse_button_apply_with_count.
         */
        public static final int button_apply_default = R.string.matisse_button_apply_default;
        public static final int applyWithCount = R.string.matisse_button_apply_with_count;
        public static final int button_preview_default = R.string.matisse_button_preview_default;
        public static final int button_preview_count = R.string.matisse_button_preview_count;
        public static final int editDefault = R.string.matisse_edit_default;
        public static final int editWithCount = R.string.matisse_edit_with_count;
        public static final int error_apply_blocked = R.string.matisse_error_apply_blocked;
        public static final int error_over_count = R.string.matisse_error_over_count;
        public static final int error_file_type = R.string.matisse_error_file_type;
        public static final int error_over_original_size = R.string.matisse_error_over_original_size;
        public static final int error_over_original_count = R.string.matisse_error_over_original_count;
        public static final int errorNoVideoActivity = R.string.matisse_error_no_video_activity;
    }

    public static final class MatisseAttrs {
        /**
         * Attribute fields also drop the matisse_ prefix: a theme sets matisse_toolbar_icon_color,
         * while code reads toolbar_icon_color.
         */
        public static final int toolbar_icon_color = R.attr.matisse_toolbar_icon_color;
        public static final int light_status_bar = R.attr.matisse_light_status_bar;
        public static final int preview_animation = R.attr.matisse_preview_animation;
    }
}
