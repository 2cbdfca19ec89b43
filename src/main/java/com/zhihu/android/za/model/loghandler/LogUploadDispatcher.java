/*
 * Singleton access to the log table for uploads: queryItems reads a batch of one log type, and
 * deleteItems removes sent rows in one transaction.
 */
package com.zhihu.android.za.model.loghandler;

import android.util.Log;

import java.util.List;

class LogUploadDispatcher {

    private ZaDb db;

    public static LogUploadDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LogUploadDispatcher INSTANCE = new LogUploadDispatcher();
    }

    private LogUploadDispatcher() {

    }

    public void deleteItems(LogItem[] items) {
        // Null or empty arrays skip the database; delete failures are logged, not thrown, so those
        // rows stay and can be read again by a later query.
        if (items == null || items.length == 0) {
            return;
        }
        try {
            this.db.logDao().deleteItems(items);
        } catch (Exception e) {
            Log.e("ZA:Model", " delete items failed.", e);
        }

    }

    /**
     * Unlike deleteItems, query errors are not caught and reach the caller.
     */
    public List<LogItem> queryItems(int limit, int logType) {
        return this.db.logDao().queryItems(limit, logType);
    }
}
