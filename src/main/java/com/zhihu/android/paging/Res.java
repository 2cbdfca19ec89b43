/*
 * Collects the app resource ids that the paging holders use into nested classes grouped by
 * resource type, so holder code reaches them through this class. Each class here has a private
 * constructor and holds only constants.
 */
package com.zhihu.android.paging;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the default paging holders (load more and empty states).
 */
public final class Res {
    private Res() {
    }

    /**
     * View ids inside the load-more footer and the empty-state layout.
     */
    public static final class IdRes {
        private IdRes() {
        }

        public static final int load_more_progress = R.id.load_more_progress;
        public static final int load_more_end_text = R.id.load_more_end_text;
        public static final int load_more_error_text = R.id.load_more_error_text;
        public static final int load_more_retry = R.id.load_more_retry;
        public static final int load_more_error_extra = R.id.load_more_error_extra;
        public static final int empty_action = R.id.empty_action;
        public static final int empty_image = R.id.empty_image;
        public static final int empty_subtitle = R.id.empty_subtitle;
        public static final int empty_message = R.id.empty_message;
    }

    /**
     * Holds R.color ids for the end text of load more and for the background of the empty-state
     * action.
     */
    public static final class ColorKeys {
        private ColorKeys() {
        }

        public static final int load_more_end_text_color = R.color.load_more_end_text;
        public static final int empty_action_background = R.color.empty_action_background;
    }

    /**
     * The top margin of the empty-state action in its normal and compact forms.
     */
    public static final class DimenRes {
        private DimenRes() {
        }

        public static final int empty_action_margin_top = R.dimen.empty_action_margin_top;
        public static final int empty_action_margin_top_compact = R.dimen.empty_action_margin_top_compact;
    }

    /**
     * Style ids giving the empty-state action's text appearance, normal and compact.
     */
    public static final class TextStyleRes {
        private TextStyleRes() {
        }

        public static final int empty_action = R.style.Text_EmptyAction;
        public static final int empty_action_compact = R.style.Text_EmptyAction_Compact;
    }

    /**
     * Background drawable of the compact empty-state action.
     */
    public static final class DrawableRes {
        private DrawableRes() {
        }

        public static final int bg_empty_action_compact = R.drawable.bg_empty_action_compact;
    }
}
