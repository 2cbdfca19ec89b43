package com.zhihu.android.apm.memory;

/**
 * Garbage collections during one sampling span: counts, and times in milliseconds.
 */
public class PageGcSnapshot {
    private final int gcCount;
    private final int gcTime;
    private final int blockGcCount;
    private final int blockGcTime;

    PageGcSnapshot(int gcCount, int gcTime, int blockGcCount, int blockGcTime) {
        this.gcCount = gcCount;
        this.gcTime = gcTime;
        this.blockGcCount = blockGcCount;
        this.blockGcTime = blockGcTime;
    }

    /**
     * Counters that went backwards (the runtime did not report them) make the snapshot invalid.
     */
    public boolean isValid() {
        return gcCount >= 0 && gcTime >= 0 && blockGcCount >= 0 && blockGcTime >= 0;
    }

    public int getGcCount() {
        return gcCount;
    }

    public int getGcTime() {
        return gcTime;
    }

    public int getBlockGcCount() {
        return blockGcCount;
    }

    public int getBlockGcTime() {
        return blockGcTime;
    }

    @Override
    public String toString() {
        return "PageGcSnapshot{gcCount=" + gcCount + ", gcTime=" + gcTime + ", blockGcCount="
                + blockGcCount + ", blockGcTime=" + blockGcTime + '}';
    }
}
