package com.zhihu.android.navigation;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the fragment navigation (ZHIntent).
 */
public final class Res {
    private Res() {
    }

    public static final class AnimRes {
        private AnimRes() {
        }

        /**
         * Enter, exit and pop animations of a ZHIntent unless it sets its own.
         */
        public static final int defaultAnimation = R.anim.no_animation;
    }
}
