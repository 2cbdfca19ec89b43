package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.MonitorInfo;

/**
 * A ready MonitorInfo; it replaces any other monitor info of the entry. Read by ZaLogEntryFactory under type code 37.
 */
public class MonitorExtra extends ExtraItem {
    MonitorInfo monitorInfo;

    @Override
    public int getType() {
        return 37;
    }

    public MonitorInfo getMonitorInfo() {
        return monitorInfo;
    }
}
