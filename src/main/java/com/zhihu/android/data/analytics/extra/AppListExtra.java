package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.AppListInfo;
import java.util.List;

/**
 * A ready AppListInfo, or the list of installed apps. Read by ZaLogEntryFactory under type code 25.
 */
public class AppListExtra extends ExtraItem {
    AppListInfo appListInfo;
    List<String> installedApps;

    @Override
    public int getType() {
        return 25;
    }

    public AppListInfo getAppListInfo() {
        return appListInfo;
    }

    public List<String> getInstalledApps() {
        return installedApps;
    }
}
