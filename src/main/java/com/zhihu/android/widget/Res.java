/*
 * Maps the attribute names the ZH widgets use to the generated R ids of the app package, so widget
 * code reads one set of names. Each index constant is valid only against the styleable array
 * declared just above it; reading it from a TypedArray built with another array gives some other
 * attribute. Several names are aliases of one id, so either spelling resolves to the same value.
 */
package com.zhihu.android.widget;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the ZH widgets. AttrIds holds the styleable arrays the widgets read and, for
 * ViewAttrHelper, the indexes into {@link AttrIds#viewAttrs}; DefaultStyles holds the default
 * style attributes passed as defStyleAttr.
 */
public final class Res {
    private Res() {
    }

    public static final class AttrIds {
        private AttrIds() {
        }

        /**
         * Every index from here down to themeStyle refers into this array. theme and
         * switchThemeStyle are the same index, as are fallbackTheme and themeStyle, tint and
         * imageTint, and fallbackTint and tintColor.
         */
        public static final int[] viewAttrs = R.styleable.ZHThemedView;
        public static final int background = R.styleable.ZHThemedView_android_background;
        public static final int foreground = R.styleable.ZHThemedView_android_foreground;
        public static final int textColor = R.styleable.ZHThemedView_android_textColor;
        public static final int textSize = R.styleable.ZHThemedView_android_textSize;
        public static final int textAppearance = R.styleable.ZHThemedView_android_textAppearance;
        public static final int theme = R.styleable.ZHThemedView_android_theme;
        public static final int fallbackTheme = R.styleable.ZHThemedView_theme;
        public static final int tint = R.styleable.ZHThemedView_android_tint;
        public static final int fallbackTint = R.styleable.ZHThemedView_tintColor;
        public static final int imageTint = R.styleable.ZHThemedView_android_tint;
        public static final int tintColor = R.styleable.ZHThemedView_tintColor;
        public static final int drawableTint = R.styleable.ZHThemedView_android_drawableTint;
        public static final int imageResource = R.styleable.ZHThemedView_android_src;
        public static final int checkMark = R.styleable.ZHThemedView_android_checkMark;
        public static final int divider = R.styleable.ZHThemedView_android_divider;
        public static final int cardBackgroundColor = R.styleable.ZHThemedView_cardBackgroundColor;
        public static final int contentScrim = R.styleable.ZHThemedView_contentScrim;
        public static final int hintTextAppearance = R.styleable.ZHThemedView_hintTextAppearance;
        public static final int popupTheme = R.styleable.ZHThemedView_popupTheme;
        public static final int titleTextAppearance = R.styleable.ZHThemedView_titleTextAppearance;
        public static final int subtitleTextAppearance = R.styleable.ZHThemedView_subtitleTextAppearance;
        public static final int tabIndicatorColor = R.styleable.ZHThemedView_tabIndicatorColor;
        public static final int tabTextColor = R.styleable.ZHThemedView_tabTextColor;
        public static final int switchThemeStyle = R.styleable.ZHThemedView_android_theme;
        public static final int themeStyle = R.styleable.ZHThemedView_theme;

        /**
         * aspectRatioAttrs and ratioLayout are the same array, and aspectRatio and
         * ratioLayoutRatio are the same index. That index belongs to this array, not to viewAttrs.
         */
        public static final int[] aspectRatioAttrs = R.styleable.ZHAspectRatio;
        public static final int aspectRatio = R.styleable.ZHAspectRatio_aspectRatio;
        public static final int[] ratioLayout = R.styleable.ZHAspectRatio;
        public static final int ratioLayoutRatio = R.styleable.ZHAspectRatio_aspectRatio;

        /**
         * The four fade indexes belong to this array and must be read from a TypedArray obtained
         * with it.
         */
        public static final int[] recyclerView = R.styleable.ZHRecyclerView;
        public static final int recyclerViewFadeTop = R.styleable.ZHRecyclerView_fadeTop;
        public static final int recyclerViewFadeBottom = R.styleable.ZHRecyclerView_fadeBottom;
        public static final int recyclerViewFadeLeft = R.styleable.ZHRecyclerView_fadeLeft;
        public static final int recyclerViewFadeRight = R.styleable.ZHRecyclerView_fadeRight;

        /**
         * These indexes point into ZHDraweeView. shapeType here is an index, unlike
         * DefaultStyles.shapeType, which is an attribute id.
         */
        public static final int[] draweeAttrs = R.styleable.ZHDraweeView;
        public static final int displayMode = R.styleable.ZHDraweeView_displayMode;
        public static final int shapeType = R.styleable.ZHDraweeView_shapeType;
        public static final int autoPlay = R.styleable.ZHDraweeView_autoPlay;
        public static final int repeat = R.styleable.ZHDraweeView_repeat;

        /**
         * A separate styleable with its own two theme indexes. They are not interchangeable with
         * theme and fallbackTheme, which index viewAttrs.
         */
        public static final int[] THEME_ATTRS = R.styleable.ZHThemeAttrs;
        public static final int THEME_ATTRS_ANDROID_THEME = R.styleable.ZHThemeAttrs_android_theme;
        public static final int THEME_ATTRS_THEME = R.styleable.ZHThemeAttrs_theme;
    }

    /**
     * Unlike AttrIds, these are attribute ids resolved against the current theme, so they must not
     * be used as TypedArray indexes.
     */
    public static final class DefaultStyles {
        private DefaultStyles() {
        }

        public static final int toolbarStyle = R.attr.toolbarStyle;
        public static final int switchStyle = R.attr.switchStyle;
        public static final int buttonStyle = R.attr.buttonStyle;
        public static final int editTextStyle = R.attr.editTextStyle;
        public static final int imageButtonStyle = R.attr.imageButtonStyle;
        public static final int radioButtonStyle = R.attr.radioButtonStyle;
        public static final int checkboxStyle = R.attr.checkboxStyle;
        public static final int shapeType = R.attr.shapeType;
        /**
         * These two name theme color attributes rather than style attributes.
         */
        public static final int switchCheckedColor = R.attr.colorControlActivated;
        public static final int switchUncheckedColor = R.attr.colorSwitchThumbNormal;
    }
}
