/*
 * Log entry factory whose entries carry the PageShow log type returned by getLogType.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ZaLogEntry;

/**
 * Builds PageShow log entries
 */
public class PageShowLogEntryFactory extends LogEntryFactory {

    @Override
    public ZaLogEntry.LogType getLogType() {
        return ZaLogEntry.LogType.PageShow;
    }

}
