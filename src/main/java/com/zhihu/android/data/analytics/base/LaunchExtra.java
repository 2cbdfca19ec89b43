package com.zhihu.android.data.analytics.base;

import com.zhihu.za.proto.LaunchInfo;

/**
 * A LaunchInfo for the entry's base info; it wins over the tracker's launch info. Type code 1.
 */
public class LaunchExtra extends BaseExtra {
    LaunchInfo launchInfo;

    @Override
    public int getType() {
        return 1;
    }

    public LaunchInfo getLaunchInfo() {
        return launchInfo;
    }
}
