/*
 * Runs the registered callbacks once, after a delay, on the background looper thread: the
 * foreground list first, then the background list, each in insertion order.
 */
package com.zhihu.android.apm;

import android.os.Handler;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.core.TaskCallback;

import java.util.LinkedList;
import java.util.List;

public class TaskScheduler {
    private static final List<TaskCallback> tasks = new LinkedList<>();
    private static final List<TaskCallback> backgroundTasks = new LinkedList<>();
    private static final Handler handler = new Handler(ApmContext.getBackgroundLooper());

    /**
     * 延迟一段时间后执行所有已登记的任务
     *
     * @param delay 延迟时间, 单位：毫秒
     */
    public static void scheduleDelayed(long delay) {
        // Emptiness is checked when the run is scheduled, but the lists are read again when it
        // runs. Each non-skipped call posts its own run.
        if (tasks.isEmpty() && backgroundTasks.isEmpty()) {
            return;
        }
        handler.postDelayed(TaskScheduler::runAll, delay);
    }

    private static void runAll() {
        for (TaskCallback task : tasks) {
            task.run();
        }
        for (TaskCallback task : backgroundTasks) {
            task.run();
        }
    }

}
