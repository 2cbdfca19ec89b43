/*
 * Maps the picture library's resource names onto ids in the app's R class, grouped in nested
 * holder classes by resource type. Some types have more than one holder under different spellings,
 * such as string and Strings, or layout, Layout and Layouts. Each entry copies a single R field,
 * so renaming a resource means changing its R reference here.
 */
package com.zhihu.android.picture;

import com.zhihu.daily.android.R;

/**
 * The picture library's resources, held in the app's resource table.
 */
public final class PictureResources {

    /**
     * Strings of the viewer and clip screens: the save directory, plus the messages for opening in
     * another app, no app to open, a failed image load and a failed clip save or load.
     */
    public static final class string {
        public static final int picture_save_dir = R.string.picture_save_dir;
        public static final int opened_in_other_app = R.string.opened_in_other_app;
        public static final int no_app_to_open = R.string.no_app_to_open;
        public static final int load_image_failed = R.string.load_image_failed;
        public static final int clip_save_failed = R.string.clip_save_failed;
        public static final int clip_load_failed = R.string.clip_load_failed;
    }

    /**
     * Layouts of the viewer activity and the clip activity.
     */
    public static final class layout {
        public static final int activity_images_viewer = R.layout.activity_images_viewer;
        public static final int activity_image_clip = R.layout.activity_image_clip;
    }

    /**
     * View ids for the fragment container, the clip view and the progress bar.
     */
    public static final class id {
        public static final int fragment_container = R.id.fragment_container;
        public static final int clip_view = R.id.clip_view;
        public static final int progress_bar = R.id.progress_bar;
    }

    /**
     * Layouts of one viewer page and of the bottom sheet.
     */
    public static final class Layout {
        public static final int image_viewer_item = R.layout.image_viewer_item;
        public static final int image_bottom_sheet = R.layout.image_bottom_sheet;
    }

    /**
     * View ids inside the viewer page, the bottom sheet and the bottom bar.
     */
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
        public static final int bottom_bar_first_button = R.id.bottom_bar_first_button;
        public static final int bottom_bar_second_button = R.id.bottom_bar_second_button;
        public static final int bottom_bar_title = R.id.bottom_bar_title;
    }

    /**
     * Background and text colors of the picture snackbar.
     */
    public static final class PictureColors {
        public static final int backgroundColor = R.color.picture_snackbar_background;
        public static final int textColor = R.color.picture_snackbar_text;
    }

    /**
     * Color id for the viewer's progress.
     */
    public static final class color {
        public static final int image_viewer_progress = R.color.image_viewer_progress;
    }

    /**
     * ElasticDragView is the attribute array, and the two int entries are indices into it, used to
     * read maxOffset and resistance from the TypedArray that array yields.
     */
    public static final class styleable {
        public static final int[] ElasticDragView = R.styleable.ElasticDragView;
        public static final int ElasticDragView_maxOffset = R.styleable.ElasticDragView_maxOffset;
        public static final int ElasticDragView_resistance = R.styleable.ElasticDragView_resistance;
    }

    /**
     * Editor labels for the annotation, pen and crop tools and their options, the done button and
     * its counted form, the page indicator, and the composing and exit dialogs.
     */
    public static final class Strings {
        public static final int editor_tool_annotation = R.string.editor_tool_annotation;
        public static final int editor_tool_pen = R.string.editor_tool_pen;
        public static final int editor_tool_crop = R.string.editor_tool_crop;
        public static final int editor_no_write_permission = R.string.editor_no_write_permission;
        public static final int editor_no_tools = R.string.editor_no_tools;
        public static final int editor_done = R.string.editor_done;
        public static final int editor_done_count = R.string.editor_done_count;
        public static final int editor_page_indicator = R.string.editor_page_indicator;
        public static final int editor_composing_title = R.string.editor_composing_title;
        public static final int editor_composing_message = R.string.editor_composing_message;
        public static final int editor_exit_message = R.string.editor_exit_message;
        public static final int editor_exit_confirm = R.string.editor_exit_confirm;
        public static final int editor_exit_cancel = R.string.editor_exit_cancel;
        public static final int editor_annotation_rectangle = R.string.editor_annotation_rectangle;
        public static final int editor_annotation_ellipse = R.string.editor_annotation_ellipse;
        public static final int editor_annotation_arrow = R.string.editor_annotation_arrow;
        public static final int editor_pen_mosaic = R.string.editor_pen_mosaic;
        public static final int editor_pen_blur = R.string.editor_pen_blur;
        public static final int editor_crop_rotate = R.string.editor_crop_rotate;
        public static final int editor_crop_reset = R.string.editor_crop_reset;
    }

    /**
     * View ids of the editor layouts, among them the tool item's name and icon, the option rows
     * and the undo button.
     */
    public static final class Ids {
        public static final int view_pager = R.id.view_pager;
        public static final int back = R.id.back;
        public static final int page_count = R.id.page_count;
        public static final int done = R.id.done;
        public static final int toolbar = R.id.toolbar;
        public static final int top_bar = R.id.top_bar;
        public static final int bottom_container = R.id.bottom_container;
        public static final int annotation_panel = R.id.annotation_panel;
        public static final int pen_panel = R.id.pen_panel;
        public static final int crop_panel = R.id.crop_panel;
        public static final int root = R.id.root;
        public static final int tool_name = R.id.tool_name;
        public static final int tool_icon = R.id.tool_icon;
        public static final int editor_options = R.id.editor_options;
        public static final int editor_extra_options = R.id.editor_extra_options;
        public static final int editor_undo = R.id.editor_undo;
    }

    /**
     * Icons of the three editor tools.
     */
    public static final class Drawables {
        public static final int ic_editor_annotation = R.drawable.ic_editor_annotation;
        public static final int ic_editor_pen = R.drawable.ic_editor_pen;
        public static final int ic_editor_crop = R.drawable.ic_editor_crop;
    }

    /**
     * Layouts of the editor activity, one tool item and the editor bottom bar.
     */
    public static final class Layouts {
        public static final int activity_image_editor = R.layout.activity_image_editor;
        public static final int item_editor_tool = R.layout.item_editor_tool;
        public static final int editor_bottom_bar = R.layout.editor_bottom_bar;
    }

    /**
     * Dimension ids for editor panel padding, toolbar item size, bottom bar height and tool button
     * corner radius.
     */
    public static final class Dimen {
        public static final int editor_panel_padding = R.dimen.editor_panel_padding;
        public static final int editor_toolbar_item_size = R.dimen.editor_toolbar_item_size;
        public static final int bottom_bar_height = R.dimen.bottom_bar_height;
        public static final int tool_button_corner_radius = R.dimen.tool_button_corner_radius;
    }

    /**
     * Integer resources holding the editor and bottom bar animation durations.
     */
    public static final class Integers {
        public static final int editor_anim_duration = R.integer.editor_anim_duration;
        public static final int bottom_bar_animation_duration = R.integer.bottom_bar_animation_duration;
    }

    /**
     * Style id of the editor dialog.
     */
    public static final class Styles {
        public static final int editor_dialog = R.style.editor_dialog;
    }

    /**
     * Color id of the editor option text.
     */
    public static final class Colors {
        public static final int editor_option_text = R.color.editor_option_text;
    }

    /**
     * Array resource listing the editor's crop ratio choices.
     */
    public static final class Arrays {
        public static final int editor_crop_ratios = R.array.editor_crop_ratios;
    }
}
