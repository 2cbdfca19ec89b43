package com.zhihu.android.data.analytics.extra;

/**
 * The thread name and byte count AnalyticsTracker.buildBlockInfo takes. Read by ZaLogEntryFactory under type code 22.
 */
public class BlockExtra extends ExtraItem {
    String blockDuration;
    int stackTrace;

    @Override
    public int getType() {
        return 22;
    }

    public String getBlockDuration() {
        return blockDuration;
    }

    public int getStackTrace() {
        return stackTrace;
    }
}
