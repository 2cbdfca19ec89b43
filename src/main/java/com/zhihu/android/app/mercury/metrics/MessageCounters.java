/*
 * Holds three atomic counters for sent, received and completed messages; callers update them
 * through the returned AtomicInteger objects.
 */
package com.zhihu.android.app.mercury.metrics;

import java.util.concurrent.atomic.AtomicInteger;

public class MessageCounters
{
    private AtomicInteger sentCount = new AtomicInteger();
    private AtomicInteger receivedCount = new AtomicInteger();
    private AtomicInteger completedCount = new AtomicInteger();

    public AtomicInteger getSentCount() {
        return sentCount;
    }

    public AtomicInteger getReceivedCount() {
        return receivedCount;
    }

    public AtomicInteger getCompletedCount() {
        return completedCount;
    }

    /**
     * Each counter is zeroed in turn, not as one step, so an increment made between the sets can
     * survive.
     */
    public void resetCounts() {
        sentCount.set(0);
        receivedCount.set(0);
        completedCount.set(0);
    }
}
