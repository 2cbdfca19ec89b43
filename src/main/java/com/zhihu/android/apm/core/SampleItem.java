package com.zhihu.android.apm.core;

/**
 * A collector that samples over a window: started, stopped after its delay, then collected.
 */
public interface SampleItem extends Collector {
    void start();

    void stop();

    int getDelayMillis();
}
