package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ZaLogEntry;

/**
 * Builds ZaLogEntry with Event log type (the tracker's notification view entries)
 */
public class ZaLogEntryBuilder extends LogEntryFactory {

    @Override
    public ZaLogEntry.LogType getLogType() {
        return ZaLogEntry.LogType.Event;
    }
}
