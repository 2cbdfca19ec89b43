/*
 * Writes batches of ZA entries as rows, reads back the row count and the oldest rows, and deletes
 * rows by item. The instance, and with it the Room database, is created on the first getInstance
 * call. That call reads ZaConfig.appContext, so it must follow ZaConfig.init.
 */
package com.zhihu.android.za;

import androidx.room.Room;

import com.zhihu.android.za.model.loghandler.LogItem;
import com.zhihu.android.za.model.loghandler.ZaDb;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.List;

/**
 * Stores encoded entries until LogUploader has sent them, in the ZaDb table ZaDbItem (one row per
 * entry, oldest first by timestamp).
 */
class LogStorage {
    private final ZaDb db;

    private LogStorage() {
        db = Room.databaseBuilder(ZaConfig.appContext, ZaDb.class, "za_log.db").build();
    }

    private static final class InstanceHolder {
        private static final LogStorage INSTANCE = new LogStorage();
    }

    static LogStorage getInstance() {
        return InstanceHolder.INSTANCE;
    }

    void save(List<ZaLogEntry> entries) {
        LogItem[] items = new LogItem[entries.size()];
        // One time for the whole batch, so the rows of one save tie in the oldest-first order.
        long now = System.currentTimeMillis();
        for (int i = 0; i < items.length; i++) {
            ZaLogEntry entry = entries.get(i);
            items[i] = new LogItem();
            items[i].setTimestamp(now);
            items[i].setData(entry.encode());
            // A missing log type is stored as 0.
            items[i].setLogType(entry.log_type != null ? entry.log_type.getValue() : 0);
        }
        db.logDao().insertItems(items);
    }

    int count() {
        return db.logDao().count();
    }

    List<LogItem> query(int limit) {
        return db.logDao().queryOldest(limit);
    }

    void delete(LogItem... items) {
        db.logDao().deleteItems(items);
    }
}
