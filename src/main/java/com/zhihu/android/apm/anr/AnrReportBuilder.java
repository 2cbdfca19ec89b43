/*
 * Builds an in-process ANR report. It first records the main thread's stack and takes the caller
 * location as the culprit, then runs the timed samplers and joins every collector's text between a
 * header and a footer. The header "----- pid N at ..." and footer "----- end N" use the same
 * markers that TracesParser looks for in the system traces file. Samplers and collectors are
 * static lists, so every build reuses the same instances.
 */
package com.zhihu.android.apm.anr;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zhihu.android.apm.core.Collector;
import com.zhihu.android.apm.core.SampleItem;
import com.zhihu.android.apm.cpu.CpuSampler;
import com.zhihu.android.apm.memory.LogFileSampler;
import com.zhihu.android.apm.memory.MemorySampler;
import com.zhihu.android.apm.stack.MainThreadInfoProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

class AnrReportBuilder {

    private static final String TAG = "com.zhihu.android.apm.a.e";

    private static final LinkedList<SampleItem> samplers = new LinkedList<>();
    private static final LinkedList<Collector> reporters = new LinkedList<>();

    private static final MainThreadInfoProvider stackSampler;

    static {
        samplers.add(new CpuSampler());
        // The memory sampler is added only on API 23 and later; the CPU sampler is always present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            samplers.add(new MemorySampler());
        }

        stackSampler = new MainThreadInfoProvider();
        // Report sections appear in this order: samplers, then the log file, then the main-thread
        // stack.
        reporters.addAll(samplers);
        reporters.add(new LogFileSampler());
        reporters.add(stackSampler);
    }

    static AnrTraceSource build() {
        AnrTraceSource trace = new AnrTraceSource();

        // The stack is captured before the samplers sleep for up to 1 s, so the culprit reflects
        // the moment of the ANR rather than the moment after sampling.
        startStackCollection();
        trace.setCulprit(collectStack());
        trace.setReport(buildReport());

        return trace;
    }

    private static void startStackCollection() {
        stackSampler.captureMainThread();
    }

    private static String collectStack() {
        return stackSampler.getCallerLocation();
    }

    private static String buildReport() {

        long start = System.currentTimeMillis();
        StringBuilder report = header().append("\n");

        runSamplers();

        for (Collector reporter : reporters) {
            String content = reporter.collect();
            // Collectors returning null or empty text add no line.
            if (!TextUtils.isEmpty(content)) {
                report.append(content).append("\n");
            }
        }
        report.append(footer());

        long elapsed = System.currentTimeMillis() - start;
        Log.i(TAG, "======>get time: " + elapsed);

        return report.toString();
    }

    /**
     * All samplers start together; then each is stopped once at least its own delay, capped at
     * 1000 ms, has passed since the start. The sleeps add up rather than restart.
     */
    private static void runSamplers() {
        for (SampleItem sampler : samplers) {
            sampler.start();
            Log.i("apm_sampler","开始采样："+sampler);
        }

        int sleep = 0;
        // Example with delays 300, 800 and 200: sleep 300 and stop the first; sleep 500 more and
        // stop the second at 800; the third needs 200, which has already passed, so it stops at
        // once. The delays are not sorted, so a later, shorter sampler may run longer than it
        // asked.
        for (SampleItem sampler : samplers) {
            int delay = sampler.getDelayMillis();
            if (delay > 1000) {
                delay = 1000;
            }
            if (delay > sleep) {
                try {
                    Thread.sleep(delay - sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // sleep is advanced even after an interrupt, so the remaining samplers are timed
                // as if the full wait had happened.
                sleep = delay;
            }

            sampler.stop();
            Log.i("apm_sampler","结束采样："+sampler);
        }
    }

    private static StringBuilder header() {
        return new StringBuilder("-----")
                .append(" pid ")
                .append(android.os.Process.myPid())
                .append(" at ")
                .append(SimpleDateFormat.getDateTimeInstance().format(new Date()))
                .append(" -----");
    }

    private static StringBuilder footer() {
        return new StringBuilder("-----")
                .append(" end ")
                .append(android.os.Process.myPid())
                .append(" -----");
    }
}
