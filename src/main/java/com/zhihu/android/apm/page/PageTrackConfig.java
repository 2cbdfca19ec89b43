package com.zhihu.android.apm.page;

/**
 * What PageTracker records for one tracked page class besides its timings.
 */
public class PageTrackConfig {
    private final boolean gcEnabled;
    private final boolean memoryEnabled;

    public PageTrackConfig(boolean gcEnabled, boolean memoryEnabled) {
        this.gcEnabled = gcEnabled;
        this.memoryEnabled = memoryEnabled;
    }

    public boolean isGcEnabled() {
        return gcEnabled;
    }

    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }
}
