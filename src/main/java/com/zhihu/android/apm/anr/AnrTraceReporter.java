/*
 * Reacts to a detected ANR by logging an "anr_log" record. On API 24 and later it builds the
 * traces in-process through AnrReportBuilder. On older versions it watches the system traces file,
 * sends SIGQUIT to its own process so the runtime writes a dump, and parses that file after the
 * first close event. Both paths set "traces_from", "anr_traces" and, when a culprit was found,
 * "anr_category".
 */
package com.zhihu.android.apm.anr;

import android.os.Build;
import android.os.FileObserver;
import android.text.TextUtils;

import com.zhihu.android.apm.ApmManager;
import com.zhihu.android.apm.log.AppLog;
import com.zhihu.android.apm.record.ApmRecord;

@SuppressWarnings("WeakerAccess")
public class AnrTraceReporter implements AnrWatchdog.AnrListener {

    private static final String TAG = "com.zhihu.android.apm.a.b";
    private final int sdkVersion = Build.VERSION.SDK_INT;
    private TracesFileObserver tracesFileObserver;

    @Override
    public void onAnr() {
        // API 24 (N) is the split point between the in-process report and the traces file.
        if (sdkVersion >= Build.VERSION_CODES.N) {
            // 直接采集当前的 trace
            long startTime = System.currentTimeMillis();
            ApmRecord report = buildFromCustomTraces();
            // The elapsed time includes the sampler waits, which can last up to about a second.
            AppLog.logDebug("anr record time::::::>>> " + (System.currentTimeMillis() - startTime));
            ApmManager.getInstance().log(report);
        } else {
            // 监听 /data/anr/traces.txt 的写入
            tracesFileObserver = new TracesFileObserver();
            // Watching must begin before the signal is sent, or a dump written quickly could close
            // the file before the observer exists.
            tracesFileObserver.startWatching();

            // 向自身进程发送 SIGNAL_QUIT，触发系统 dump trace
            android.os.Process.sendSignal(android.os.Process.myPid(), android.os.Process.SIGNAL_QUIT);
        }
    }

    /**
     * trace 来源于自定义采集
     *
     * @return 上报数据Model
     */
    private ApmRecord buildFromCustomTraces() {
        AnrTraceSource traces = AnrReportBuilder.build();
        ApmRecord report = new ApmRecord();
        report.setType("anr_log");
        report.put("traces_from", "custom");
        report.put("anr_traces", traces.getReport());
        if (!TextUtils.isEmpty(traces.getCulprit())) {
            report.put("anr_category", traces.getCulprit());
        }
        return report;
    }

    /**
     * trace 来源于 /data/anr/traces.txt
     *
     * @return 上报数据Model
     */
    private ApmRecord buildFromSystemFile() {
        AnrTraceSource anrTraces = TracesParser.parse();
        String traces = anrTraces.getReport();
        if (TextUtils.isEmpty(traces)) {
            // An empty report, meaning no block for this pid was found or the file could not be
            // read, yields null; the caller then logs a parse error.
            return null;
        }

        ApmRecord report = new ApmRecord();
        report.setType("anr_log");
        report.put("traces_from", "system_file");
        report.put("anr_traces", traces);
        if (!TextUtils.isEmpty(anrTraces.getCulprit())) {
            report.put("anr_category", anrTraces.getCulprit());
        }
        return report;
    }

    private class TracesFileObserver extends FileObserver {
        /**
         * Reading the file raises more close events, and both close kinds are watched, so this
         * flag limits each observer to one report.
         */
        private boolean handled = false;

        TracesFileObserver() {
            super("/data/anr/traces.txt", FileObserver.CLOSE_WRITE | FileObserver.CLOSE_NOWRITE);
        }

        @Override
        public void onEvent(int event, String path) {
            if (handled) {
                return;
            }

            // The mask removes flag bits outside ALL_EVENTS before the event is compared.
            int realEvent = event & FileObserver.ALL_EVENTS;
            if (realEvent != FileObserver.CLOSE_WRITE && realEvent != FileObserver.CLOSE_NOWRITE) {
                return;
            }

            handled = true;
            // Watching stops before parsing, so reading the file cannot start further callbacks.
            stopWatching();
            reportFromFile();
        }

        private void reportFromFile() {
            ApmRecord report = buildFromSystemFile();
            if (null != report) {
                ApmManager.getInstance().log(report);
            } else {
                AppLog.logError("/data/anr/traces.txt parse fail!");
            }
        }
    }
}
