/*
 * Tracks named processes keyed by a unique key, with all work done on ApmContext's worker looper.
 * Messages carry their fields in a Bundle and are dispatched by what code to start, break,
 * context, json and end handlers, which mutate the processes map from that one thread. End removes
 * the record, releases its ProcessFlags entry, stamps end time and success, then hands it to every
 * registered observer and finally to an optional callback passed in msg.obj.
 */
package com.zhihu.android.apm.process;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.log.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProcessTracker {

    public interface ProcessObserver {
        void onProcessEnd(ProcessInfo info);
    }

    public interface ProcessEndCallback {
        void onProcessEnd(ProcessInfo info);
    }

    /**
     * Observers are called in registration order on the worker thread from handleEnd.
     */
    private List<ProcessObserver> observers = new ArrayList<>(2);

    public void addObserver(ProcessObserver observer) {
        observers.add(observer);
    }

    private volatile boolean started = false;

    /**
     * Bound to the worker looper, so every handle method runs serially on that thread.
     */
    private final Handler handler;

    public ProcessTracker() {
        this.handler = new TrackerHandler(ApmContext.getWorkLooper());
    }

    private class TrackerHandler extends Handler {

        TrackerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // 10 start, 11 break, 12 context, 13 extra json value, 20 end; other codes are
            // ignored.
            switch (msg.what) {
                case 10: {
                    handleStart(msg);
                    break;
                }
                case 11: {
                    handleBreak(msg);
                    break;
                }
                case 12: {
                    handleContext(msg);
                    break;
                }
                case 13: {
                    handleJson(msg);
                    break;
                }
                case 20: {
                    handleEnd(msg);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 开始记录一个流程，已存在时重置后重新开始
     */
    private void handleStart(Message msg) {
        final Bundle data = msg.getData();
        // Bundle.getLong yields 0 for a missing timestamp, which makes setStartTime throw on the
        // worker thread.
        final long time = data.getLong("timestamp");
        final String key = data.getString("unique_key");
        final String name = data.getString("name");
        AppLog.logWithTag(
                "ProcessTracker", "inner start, time:" + time + ", unique_key:" + key);
        // Restarting a live key reuses the record but discards its earlier breaks, contexts and
        // extra.
        ProcessInfo process = processes.get(key);
        if (process == null) {
            process = new ProcessInfo();
            process.setName(name);
            process.setStartTime(time);
            processes.put(key, process);
        } else {
            process.reset();
            process.setName(name);
            process.setStartTime(time);
        }
    }

    /**
     * 记录流程中的关键点
     */
    private void handleBreak(Message msg) {
        final Bundle data = msg.getData();
        final String key = data.getString("unique_key");
        ProcessInfo processInfo = processes.get(key);
        if (processInfo != null) {
            final long time = data.getLong("timestamp");
            final String bName = data.getString("break_name");
            AppLog.logWithTag("ProcessTracker",
                    "inner break, time:" + time + ", unique_key:" + key + ", b_name:" + bName);
            // Breaks for an unknown or already ended key are only logged, never queued.
            processInfo.addBreak(new ProcessBreak(bName, time));
        } else {
            AppLog.logWithTag(
                    "ProcessTracker",
                    "On Break, 没有找到对应名称的ProcessInfo, process uniqueKey:" + key);
        }
    }

    /**
     * put context param
     */
    private void handleContext(Message msg) {
        final Bundle data = msg.getData();
        final String key = data.getString("unique_key");
        ProcessInfo processInfo = processes.get(key);
        if (processInfo != null) {
            final String cKey = data.getString("context_key");
            final String cValue = data.getString("context_value");
            AppLog.logWithTag("ProcessTracker", "inner context, unique_key:" + key + ", key:" + cKey
                            + ", value:" + cValue);
            processInfo.addContext(new ProcessContext(cKey, cValue));
        } else {
            AppLog.logWithTag(
                    "ProcessTracker",
                    "On Context, 没有找到对应名称的ProcessInfo, process uniqueKey:" + key);
        }
    }

    /**
     * 添加扩展字段
     */
    private void handleJson(Message msg) {
        final Bundle data = msg.getData();
        final String key = data.getString("unique_key");
        final String jsonK = data.getString("json_key");
        // The value travels in msg.obj rather than the Bundle, so any object type can be stored in
        // the extra record.
        final Object jsonV = msg.obj;
        ProcessInfo processInfo = processes.get(key);
        // An empty json_key takes the same logging branch as an unknown key, even when the process
        // exists.
        if (processInfo != null && !TextUtils.isEmpty(jsonK)) {
            AppLog.logWithTag("ProcessTracker",
                    "inner put json, unique_key:" + key + ", jsonK:" + jsonK + ", jsonV:" + jsonV);
            processInfo.getExtra().put(jsonK, jsonV);
        } else {
            AppLog.logWithTag(
                    "ProcessTracker",
                    "On Put Json, 没有找到对应名称的ProcessInfo, process uniqueKey:" + key);
        }
    }

    private void handleEnd(Message msg) {
        final Bundle data = msg.getData();
        final long time = data.getLong("timestamp");
        final String key = data.getString("unique_key");
        final boolean success = data.getBoolean("is_success");
        // Removing before notifying means a second end for the same key hits the not-found branch,
        // and a new start begins a fresh record.
        final ProcessInfo processInfo = processes.remove(key);
        if (processInfo != null) {
            // Releases the flag using the process name as the path, which only succeeds if the
            // same key set it.
            ProcessFlags.setFlag( key, processInfo.getName(),false);
            AppLog.logWithTag(
                    "ProcessTracker", "inner end, time:" + time + ", unique_key:" + key);
            // Throws if the end timestamp is missing; the record has already been removed at that
            // point, so it is lost.
            processInfo.setEndTime(time);
            processInfo.setSuccess(success);
            if (observers != null && !observers.isEmpty()) {
                for (ProcessObserver observer : observers) {
                    observer.onProcessEnd(processInfo);
                }
            }
            // The per-call callback runs after all observers have seen the same finished record.
            if (msg.obj instanceof ProcessEndCallback) {
                ((ProcessEndCallback) msg.obj).onProcessEnd(processInfo);
            }
        } else {
            AppLog.logWithTag("ProcessTracker", "On End, 没有找到对应名称的ProcessInfo, process uniqueKey:" + key);
        }
    }

    private final ConcurrentHashMap<Long, Map<String, ProcessInfo>> pendingByTime =
            new ConcurrentHashMap<>(4);

    /**
     * Plain HashMap, because it is only read and written inside handler methods running on the
     * single worker thread.
     */
    private final Map<String, ProcessInfo> processes = new HashMap<>(32);
}
