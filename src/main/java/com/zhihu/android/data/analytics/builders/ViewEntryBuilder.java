package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ZaLogEntry;

/**
 * Builds the CardShow ZaLogEntry of an element shown
 */
public class ViewEntryBuilder extends LogEntryFactory {

    @Override
    public ZaLogEntry.LogType getLogType() {
        return ZaLogEntry.LogType.CardShow;
    }
}
