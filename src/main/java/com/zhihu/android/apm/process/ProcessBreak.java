/*
 * Immutable named checkpoint; ProcessTracker passes its long millisecond timestamp, widened to
 * double.
 */
package com.zhihu.android.apm.process;

/**
 * 关键点数据
 */

public class ProcessBreak {

    public final String name;

    public final double timestamp;

    public ProcessBreak(String name, double timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
