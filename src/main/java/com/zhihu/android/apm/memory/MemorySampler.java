package com.zhihu.android.apm.memory;

import android.os.Debug;

import com.zhihu.android.apm.core.SampleItem;

/**
 * Samples the runtime's GC counters at start and stop; the snapshot is their difference.
 */
public class MemorySampler implements SampleItem {
    private int[] startValues;
    private int[] stopValues;

    @Override
    public void start() {
        startValues = read();
        stopValues = null;
    }

    @Override
    public void stop() {
        if (startValues != null) {
            stopValues = read();
        }
    }

    public void discard() {
        startValues = null;
        stopValues = null;
    }

    /**
     * Null unless start and then stop ran.
     */
    public PageGcSnapshot takeSnapshot() {
        if (startValues == null || stopValues == null) {
            return null;
        }
        return new PageGcSnapshot(stopValues[0] - startValues[0], stopValues[1] - startValues[1],
                stopValues[2] - startValues[2], stopValues[3] - startValues[3]);
    }

    private static int[] read() {
        return new int[]{stat("art.gc.gc-count"), stat("art.gc.gc-time"),
                stat("art.gc.blocking-gc-count"), stat("art.gc.blocking-gc-time")};
    }

    private static int stat(String name) {
        try {
            return Integer.parseInt(Debug.getRuntimeStat(name));
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getDelayMillis() {
        return 500;
    }

    /**
     * The GC section of the ANR report: the counters' change over the sampling window.
     */
    @Override
    public String collect() {
        PageGcSnapshot snapshot = takeSnapshot();
        return snapshot == null ? null : "gc: count=" + snapshot.getGcCount() + " time="
                + snapshot.getGcTime() + " blocking_count=" + snapshot.getBlockGcCount()
                + " blocking_time=" + snapshot.getBlockGcTime();
    }
}
