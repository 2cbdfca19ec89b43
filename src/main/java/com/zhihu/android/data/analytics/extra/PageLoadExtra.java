package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.AppPerformanceActionInfo;
import java.util.List;

/**
 * The actions of a page load, sent as an event monitor. Read by ZaLogEntryFactory under type code 23.
 */
public class PageLoadExtra extends ExtraItem {
    List<AppPerformanceActionInfo> loadDuration;

    @Override
    public int getType() {
        return 23;
    }

    public List<AppPerformanceActionInfo> getLoadDuration() {
        return loadDuration;
    }
}
