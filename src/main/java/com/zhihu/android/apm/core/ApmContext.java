package com.zhihu.android.apm.core;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * The threads APM work runs on: one for recording, one for background tasks and one for database
 * writes, each started on first use.
 */
public class ApmContext {
    private static HandlerThread recordThread;
    private static HandlerThread backgroundThread;
    private static HandlerThread dbThread;

    public static synchronized Looper getLooper() {
        if (recordThread == null) {
            recordThread = start("apm_record");
        }
        return recordThread.getLooper();
    }

    /**
     * The record thread, under the name ProcessTracker uses.
     */
    public static Looper getWorkLooper() {
        return getLooper();
    }

    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    public static synchronized Looper getBackgroundLooper() {
        if (backgroundThread == null) {
            backgroundThread = start("apm_background");
        }
        return backgroundThread.getLooper();
    }

    public static synchronized Looper getDbLooper() {
        if (dbThread == null) {
            dbThread = start("apm_db");
        }
        return dbThread.getLooper();
    }

    private static HandlerThread start(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
