package com.zhihu.android.picture;

import com.zhihu.daily.android.R;

/**
 * The picture library's resources, held in the app's resource table.
 */
public final class PictureResources {

    public static final class string {
        public static final int picture_save_dir = R.string.picture_save_dir;
        public static final int opened_in_other_app = R.string.opened_in_other_app;
        public static final int no_app_to_open = R.string.no_app_to_open;
        public static final int load_image_failed = R.string.load_image_failed;
    }

    public static final class layout {
        public static final int activity_images_viewer = R.layout.activity_images_viewer;
    }

    public static final class id {
        public static final int fragment_container = R.id.fragment_container;
    }

    public static final class Layout {
        public static final int image_viewer_item = R.layout.image_viewer_item;
        public static final int image_bottom_sheet = R.layout.image_bottom_sheet;
    }

    public static final class Id {
        public static final int viewer_item_click_target = R.id.viewer_item_click_target;
        public static final int viewer_item_container = R.id.viewer_item_container;
        public static final int viewer_item_loading = R.id.viewer_item_loading;
        public static final int viewer_item_snapshot = R.id.viewer_item_snapshot;
        public static final int viewer_item_content = R.id.viewer_item_content;
        public static final int bottom_sheet_first_extra_item = R.id.bottom_sheet_first_extra_item;
        public static final int bottom_sheet_second_extra_item = R.id.bottom_sheet_second_extra_item;
        public static final int bottom_sheet_second_action = R.id.bottom_sheet_second_action;
        public static final int bottom_sheet_third_action = R.id.bottom_sheet_third_action;
    }

    public static final class PictureColors {
        public static final int backgroundColor = R.color.picture_snackbar_background;
        public static final int textColor = R.color.picture_snackbar_text;
    }

    public static final class color {
        public static final int image_viewer_progress = R.color.image_viewer_progress;
    }

    public static final class styleable {
        public static final int[] ElasticDragView = R.styleable.ElasticDragView;
        public static final int ElasticDragView_maxOffset = R.styleable.ElasticDragView_maxOffset;
        public static final int ElasticDragView_resistance = R.styleable.ElasticDragView_resistance;
    }
}
