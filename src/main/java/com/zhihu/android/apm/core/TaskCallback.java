package com.zhihu.android.apm.core;

/**
 * A task that TaskScheduler runs once on the background looper.
 */
public interface TaskCallback {
    void run();
}
