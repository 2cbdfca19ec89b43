package com.zhihu.android.theme;

import com.zhihu.daily.android.R;

/**
 * Theme resources the maker's libraries apply to their own views.
 */
public final class ThemeResources {

    public static final class Style {
        /**
         * The theme the hybrid web view is built in (AndroidWebView2).
         */
        public static final int WEB_VIEW = R.style.Mercury_WebView;
    }
}
