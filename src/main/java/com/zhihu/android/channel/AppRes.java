package com.zhihu.android.channel;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the distribution-channel settings.
 */
public final class AppRes {
    private AppRes() {
    }

    public static final class ChannelResources {
        private ChannelResources() {
        }

        /**
         * The channels (app stores) the app is listed in; BuildFlags compares the build's channel
         * against them.
         */
        public static final int listedChannels = R.array.listed_channels;
    }
}
