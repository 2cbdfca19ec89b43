package com.zhihu.android.res;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the router's external-link launcher (RouterLauncher).
 */
public final class Res {
    private Res() {
    }

    public static final class ColorKeys {
        private ColorKeys() {
        }

        /**
         * Toolbar colour of the Custom Tab that opens an external link.
         */
        public static final int customTab = R.color.colorPrimary;
    }

    public static final class StringKeys {
        private StringKeys() {
        }

        public static final int openUrlFailed = R.string.open_url_failed;
    }
}
