package com.zhihu.android.data.analytics.extra;

/**
 * The first two values AnalyticsTracker.buildPerformanceInfo takes; sent as a page monitor. Read by ZaLogEntryFactory under type code 20.
 */
public class PagePerformanceExtra extends ExtraItem {
    int startTime;
    int endTime;

    @Override
    public int getType() {
        return 20;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }
}
