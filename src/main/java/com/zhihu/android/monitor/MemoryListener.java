/*
 * At each process end, takes one memory sample and writes four figures into the process's extra
 * record. It logs nothing itself; the figures go out only when something later logs that record.
 */
package com.zhihu.android.monitor;

import com.zhihu.android.apm.memory.LogFileSampler;
import com.zhihu.android.apm.memory.MemorySnapshot;
import com.zhihu.android.apm.process.ProcessInfo;
import com.zhihu.android.apm.process.ProcessTracker;

/**
 * Adds the app's memory use at the end of a process to the process's extra fields.
 */
public class MemoryListener implements ProcessTracker.ProcessObserver {
    private final LogFileSampler memoryProvider = new LogFileSampler();

    @Override
    public void onProcessEnd(ProcessInfo info) {
        // One sample per call, so all four figures come from the same moment.
        MemorySnapshot snapshot = memoryProvider.sample();
        info.getExtra().put("app_total_used", snapshot.appTotalUsed);
        info.getExtra().put("app_java_heap_used", snapshot.appJavaHeapUsed);
        info.getExtra().put("app_native_heap_used", snapshot.appNativeHeapUsed);
        info.getExtra().put("device_free_memory", snapshot.freeBytes);
    }
}
