/*
 * Mutable record of one tracked process: name, start and end times, derived duration, success, and
 * lazily created lists of breaks and contexts plus an extra ApmRecord. ProcessTracker fills it
 * through package-private setters on its worker thread and reuses it via reset when a key
 * restarts. Getters return null lists until the first add.
 */
package com.zhihu.android.apm.process;

import android.text.TextUtils;

import com.zhihu.android.apm.record.ApmRecord;

import java.util.LinkedList;
import java.util.List;

public class ProcessInfo {

    private String name;

    private long startTime;

    private long endTime;

    private long duration;

    private ApmRecord extra;

    private List<ProcessContext> contexts;

    private List<ProcessBreak> breaks;

    private boolean success;

    /**
     * 清空数据
     */
    public void reset() {
        // Lists are cleared rather than dropped, so a reused record keeps its allocated lists.
        this.name = null;
        this.startTime = 0;
        this.endTime = 0;
        this.duration = 0;
        this.success = false;
        if (breaks != null) {
            breaks.clear();
        }
        if (contexts != null) {
            contexts.clear();
        }
        this.extra = null;
    }

    public String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    void setStartTime(long startTime) {
        // Zero is rejected as well as negatives, so a timestamp missing from the Bundle (read as
        // 0) throws here.
        if (startTime <= 0) {
            throw new IllegalArgumentException("start timestamp less than 0!!");
        }

        this.startTime = startTime;
    }

    void setEndTime(long endTime) {
        if (endTime <= 0) {
            throw new IllegalArgumentException("end timestamp less than 0!!");
        }

        this.endTime = endTime;
        // Duration uses whatever start time is set now, so setStartTime must come first: start
        // 1000 and end 1250 give 250.
        this.duration = this.endTime - this.startTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {

        return "ProcessInfo, name:" + name + " duration:" + duration + " startTime:" + startTime
                + " endTime:" + endTime;
    }

    public List<ProcessBreak> getBreaks() {
        return breaks;
    }

    public void addBreak(ProcessBreak processBreak) {
        if (breaks == null) {
            breaks = new LinkedList<>();
        }
        breaks.add(processBreak);
    }

    public ApmRecord getExtra() {
        if (extra == null) {
            extra = new ApmRecord();
            // The name is read only when the record is first created; a later setName does not
            // rename an existing extra, and an empty name falls back to "process_extra".
            String optName =
                    TextUtils.isEmpty(name) ? "process_extra" : name;
            extra.setName(optName);
        }
        return extra;
    }

    /**
     * Lets callers check for extra data without triggering getExtra's lazy creation.
     */
    public boolean hasExtra() {
        return extra != null;
    }

    public List<ProcessContext> getContexts() {
        return contexts;
    }

    public void addContext(ProcessContext processContext) {
        if (contexts == null) {
            contexts = new LinkedList<>();
        }
        contexts.add(processContext);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
