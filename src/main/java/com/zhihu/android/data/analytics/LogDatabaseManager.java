/*
 * Singleton that stores ZaLogEntry protos as encoded byte records in a local database and hands
 * them back for upload. init has to run before insert, fetch or delete, which otherwise throw
 * IllegalStateException through checkInit; LogUploader catches that and calls init. Each method
 * lets the database layer's Exceptions and Errors propagate to the caller.
 */
package com.zhihu.android.data.analytics;

import android.content.Context;

import com.zhihu.android.data.analytics.db.ZALogDatabase;
import com.zhihu.android.data.analytics.db.ZALogDatabaseManager;
import com.zhihu.android.data.analytics.db.ZaLogRecord;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LogDatabaseManager {
    private ZALogDatabase database;

    private LogDatabaseManager() {
    }

    public static LogDatabaseManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Closes the shared database manager first and then reopens it, so a repeated init replaces
     * the database handle.
     */
    public void init(Context context) {
        ZALogDatabaseManager.getInstance().close();
        database = ZALogDatabaseManager.getInstance().getDatabase(context);
    }

    private void checkInit() {
        if (database == null) {
            throw new IllegalStateException("Run init method first!");
        }
    }

    public void insert(List<ZaLogEntry> entries) throws Exception, Error {
        // A null or empty list returns before the init check, so it never throws.
        if (entries == null || entries.size() == 0) {
            return;
        }
        checkInit();
        List<ZaLogRecord> records = new ArrayList<>();
        Iterator<ZaLogEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            ZaLogEntry entry = iterator.next();
            ZaLogRecord record = new ZaLogRecord();
            // Each record gets its own currentTimeMillis stamp taken inside the loop, so records
            // in one batch can differ by a few milliseconds.
            record.setTimeStamp(System.currentTimeMillis());
            // Every entry is encoded before the single insert call, so an encoding failure throws
            // before anything is written.
            record.setData(entry.encode());
            records.add(record);
        }
        ZaLogRecord[] recordArray = new ZaLogRecord[records.size()];
        records.toArray(recordArray);
        database.zaLogDao().insert(recordArray);
    }

    public List<ZaLogRecord> fetch(int count) throws Exception, Error {
        checkInit();
        // Asks the DAO's loadOldest for up to count records.
        return database.zaLogDao().loadOldest(count);
    }

    public void delete(List<ZaLogRecord> records) throws Exception, Error {
        // An empty list returns before the init check.
        if (records == null || records.size() == 0) {
            return;
        }
        delete(records.toArray(new ZaLogRecord[records.size()]));
    }

    public void delete(ZaLogRecord[] records) throws Exception, Error {
        if (records == null || records.length == 0) {
            return;
        }
        checkInit();
        database.zaLogDao().delete(records);
    }

    public int count() throws Exception, Error {
        return database.zaLogDao().count();
    }

    /**
     * The JVM creates the single instance once, when this class is first loaded by getInstance.
     */
    private static class InstanceHolder {
        private static LogDatabaseManager instance = new LogDatabaseManager();
    }
}
