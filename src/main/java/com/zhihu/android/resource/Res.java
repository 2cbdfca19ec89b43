package com.zhihu.android.resource;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the fragment host activities.
 */
public final class Res {
    private Res() {
    }

    public static final class AnimRes {
        private AnimRes() {
        }

        public static final int activityTransition = R.anim.activity_transition;
    }
}
