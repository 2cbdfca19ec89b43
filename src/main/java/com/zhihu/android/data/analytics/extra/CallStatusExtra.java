package com.zhihu.android.data.analytics.extra;

/**
 * The last two values AnalyticsTracker.buildPerformanceInfo takes; sent as an event monitor. Read by ZaLogEntryFactory under type code 21.
 */
public class CallStatusExtra extends ExtraItem {
    long callName;
    long callStatus;

    @Override
    public int getType() {
        return 21;
    }

    public long getCallName() {
        return callName;
    }

    public long getCallStatus() {
        return callStatus;
    }
}
