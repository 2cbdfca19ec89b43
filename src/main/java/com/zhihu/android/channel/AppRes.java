package com.zhihu.android.channel;

import com.zhihu.daily.android.R;

/**
 * Resource ids of the channel settings.
 */
public class AppRes {
    public static class ChannelResources {
        public static final int listedChannels = R.array.listed_channels;
    }
}
