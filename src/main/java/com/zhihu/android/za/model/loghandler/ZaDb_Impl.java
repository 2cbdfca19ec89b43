/*
 * Room database implementation for the log store at schema version 1. createOpenHelper wires a
 * delegate that creates, drops and checks the single ZaDbItem table plus Room's master table, then
 * builds the SQLite helper from the given configuration. logDao lazily creates one DAO that every
 * caller shares, and the invalidation tracker watches ZaDbItem.
 */
package com.zhihu.android.za.model.loghandler;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class ZaDb_Impl extends ZaDb {
    private volatile ZaLogDao logDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares the hash stored in room_master_table with the one passed below when it
        // opens the database, so both copies must change together with the schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Column names and types must match the LogItem binding in ZaLogDaoImpl and the
                // Column entries in validateMigration.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ZaDbItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `data` BLOB, `logType` INTEGER NOT NULL)");
                // The index backs the ORDER BY timeStamp queries.
                database.execSQL("CREATE  INDEX `index_ZaDbItem_timeStamp` ON `ZaDbItem` (`timeStamp`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0e1ff241d4e778becbbf362e0491d843\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `ZaDbItem`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                if (ZaDb_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = ZaDb_Impl.this.mCallbacks.size(); i < _size; i++) {
                        ZaDb_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The database is stored first, so the tracker setup and the callbacks that follow
                // see an open database.
                ZaDb_Impl.this.mDatabase = database;
                ZaDb_Impl.this.internalInitInvalidationTracker(database);
                if (ZaDb_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = ZaDb_Impl.this.mCallbacks.size(); i < _size; i++) {
                        ZaDb_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                // The fourth Column argument is the primary-key position, so only id has 1; data
                // is the only nullable column.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0));
                hashMap.put("data", new TableInfo.Column("data", "BLOB", false, 0));
                hashMap.put("logType", new TableInfo.Column("logType", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
                hashSet2.add(new TableInfo.Index("index_ZaDbItem_timeStamp", false, Arrays.asList(new String[]{"timeStamp"})));
                TableInfo _infoZaDbItem = new TableInfo("ZaDbItem", hashMap, hashSet, hashSet2);
                TableInfo _existingZaDbItem = TableInfo.read(database, "ZaDbItem");
                // Any difference in columns, nullability, keys or the timestamp index fails the
                // open, and the message shows both layouts.
                if (!_infoZaDbItem.equals(_existingZaDbItem)) {
                    throw new IllegalStateException("Migration didn't properly handle ZaDbItem(com.zhihu.android.za.model.loghandler.ZaDbItem).\n Expected:\n" + _infoZaDbItem + "\n Found:\n" + _existingZaDbItem);
                }
            }
        }, "0e1ff241d4e778becbbf362e0491d843");
        // Keeps the configured database name and uses the open helper above as its callback, so
        // creation, opening and validation all go through the delegate.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(roomOpenHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // The checkpoint and VACUUM run in finally, after the transaction ends, because SQLite
            // cannot VACUUM inside a transaction.
            super.beginTransaction();
            database.execSQL("DELETE FROM `ZaDbItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // Skips VACUUM while an outer transaction is still open on this connection.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "ZaDbItem");
    }

    @Override
    public ZaLogDao logDao() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
        // exists, and the second null check under the lock keeps two threads from each creating
        // one.
        if (this.logDaoInstance != null) {
            return this.logDaoInstance;
        }
        synchronized (this) {
            if (this.logDaoInstance == null) {
                this.logDaoInstance = new ZaLogDaoImpl(this);
            }

            return this.logDaoInstance;
        }
    }
}
