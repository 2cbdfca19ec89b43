/*
 * Process-wide entry point: a lazily created singleton that wires two observers into its process
 * tracker at construction, forwards typed records to LogSender, and can run a legacy ANR watchdog.
 * The config field is returned as held, so callers get null until it is assigned. log() is the
 * single path the ANR reporter uses to send its records.
 */
package com.zhihu.android.apm;

import android.text.TextUtils;

import com.zhihu.android.apm.anr.AnrTraceReporter;
import com.zhihu.android.apm.anr.AnrWatchdog;
import com.zhihu.android.apm.record.ApmRecord;
import com.zhihu.android.apm.process.ProcessTracker;
import com.zhihu.android.monitor.AppStateListener;
import com.zhihu.android.monitor.LogSender;
import com.zhihu.android.monitor.MemoryListener;

public class ApmManager {
    private ApmConfig config;
    private AnrWatchdog anrWatchdog;
    private final ProcessTracker processTracker = new ProcessTracker();

    /**
     * The nested holder class is loaded only on the first getInstance() call, so the singleton is
     * built lazily, and the JVM's class initialisation makes that construction happen once.
     */
    private static class Holder{
        private static ApmManager instance = new ApmManager();
    }

    private ApmManager() {
        // Observers are registered in this order, memory listener first, before any caller can
        // reach the instance.
        processTracker.addObserver(new MemoryListener());
        processTracker.addObserver(new AppStateListener());
    }

    public static ApmManager getInstance() {
        return Holder.instance;
    }

    public ApmConfig getConfig() {
        return config;
    }

    /**
     * 公开的日志打印接口
     * @param record 数据记录
     */
    public void log(ApmRecord record) {
        String type = record.getType();
        // Both a null and an empty type are rejected, so every record must call setType before
        // being logged.
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("Log type must be non-null!");
        }
        LogSender.send(type, record);
    }

    /**
     * @deprecated 此方法已作废
     */
    @Deprecated
    public void startAnrWatchdog() {
        // The watchdog is created once and reused; a second start restarts the same instance,
        // whose start() clears its pending callbacks first.
        if (null == anrWatchdog) {
            anrWatchdog = new AnrWatchdog();
            anrWatchdog.setListener(new AnrTraceReporter());
        }

        anrWatchdog.start();
    }

    /**
     * @deprecated 此方法已作废
     */
    @Deprecated
    public void stopAnrWatchdog() {
        // Calling stop before any start does nothing.
        if (null != anrWatchdog) {
            anrWatchdog.stop();
        }
    }
}
