package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ZaLogEntry;

/**
 * Builds the Event ZaLogEntry of an element action
 */
public class ActionEntryBuilder extends LogEntryFactory {

    @Override
    public ZaLogEntry.LogType getLogType() {
        return ZaLogEntry.LogType.Event;
    }
}
