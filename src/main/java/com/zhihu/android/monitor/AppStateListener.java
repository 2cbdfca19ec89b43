/*
 * When a tracked process ends, adds its outcome to the process's own extra record and logs that
 * record through the APM manager. Whatever is already in the record goes out with it.
 */
package com.zhihu.android.monitor;

import android.app.ActivityManager;

import com.zhihu.android.apm.ApmManager;
import com.zhihu.android.apm.process.ProcessBreak;
import com.zhihu.android.apm.process.ProcessInfo;
import com.zhihu.android.apm.process.ProcessTracker;
import com.zhihu.android.apm.record.ApmRecord;

/**
 * Reports an ended process with whether the app was in the foreground, its duration, result and
 * break times.
 */
public class AppStateListener implements ProcessTracker.ProcessObserver {

    @Override
    public void onProcessEnd(ProcessInfo info) {
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(state);
        ApmRecord record = info.getExtra();
        // Android gives more important processes lower importance numbers, so any value at or
        // below IMPORTANCE_FOREGROUND counts as foreground.
        record.put("foreground",
                state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        record.put("duration", info.getDuration());
        record.put("success", info.isSuccess());
        if (info.getBreaks() != null) {
            for (ProcessBreak processBreak : info.getBreaks()) {
                // Each break is stored under its own name as its offset from the process start.
                // For example, a break at 1500 in a process started at 1000 is stored as 500. A
                // break with the same name as an earlier field replaces that field's value.
                record.put(processBreak.name, processBreak.timestamp - info.getStartTime());
            }
        }
        ApmManager.getInstance().log(record);
    }
}
