/*
 * Hands out increasing ids per log type: Monitor entries draw from their own counter and every
 * other type shares one, so each stream starts at 1 without gaps caused by the other.
 */
package com.zhihu.android.za.model;

import com.zhihu.za.proto.ZaLogEntry;

import java.util.concurrent.atomic.AtomicInteger;

public class LogIdGenerator {
    private static AtomicInteger monitorCounter = new AtomicInteger();
    private static AtomicInteger defaultCounter = new AtomicInteger();

    public static Integer nextId(ZaLogEntry.LogType logType) {
        switch (logType) {
            case Monitor:
                return monitorCounter.incrementAndGet();
            default:
                return defaultCounter.incrementAndGet();
        }
    }
}
