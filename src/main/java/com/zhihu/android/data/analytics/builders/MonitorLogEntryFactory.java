/*
 * Log entry factory whose entries are tagged with the Monitor log type through getLogType.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ZaLogEntry;

/**
 * Builds MonitorLogEntry
 */
public class MonitorLogEntryFactory extends LogEntryFactory {

    @Override
    public ZaLogEntry.LogType getLogType() {
        return ZaLogEntry.LogType.Monitor;
    }

}
