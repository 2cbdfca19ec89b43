/*
 * Holds the Android string resource ids for the title, message and button of the 503
 * error-response dialog, assigned once in a static initializer.
 */
package com.zhihu.android.net;

import com.zhihu.daily.android.R;

public final class NetResources {

    public static final class ResIds {
        public static final int dialogTitleRes;
        public static final int dialogMessageRes;
        public static final int dialogButtonRes;

        static {
            dialogTitleRes = R.string.error_response_503_dialog_title;
            dialogMessageRes = R.string.error_response_503_dialog_message;
            dialogButtonRes = R.string.error_response_503_dialog_button;
        }
    }
}
