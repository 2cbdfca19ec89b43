/*
 * Room implementation of the log database: createOpenHelper wires a version-1 delegate that
 * creates, drops, validates and opens the single ZALog table, while the other overrides clear that
 * table, track changes to it and hand out one shared DAO. The schema is an autoincrement id, a
 * non-null time_stamp with an index, and a nullable data blob; the identity hash written to
 * room_master_table is how Room notices that the schema on disk no longer matches.
 */
package com.zhihu.android.data.analytics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class ZALogDatabase_Impl extends ZALogDatabase {
  private volatile ZaLogDao daoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZALog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_stamp` INTEGER NOT NULL, `data` BLOB)");
        // The time_stamp index serves the oldest-first query in ZaLogDaoImpl.loadOldest.
        _db.execSQL("CREATE  INDEX `index_ZALog_time_stamp` ON `ZALog` (`time_stamp`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b9f73ddf64fdd4eea9b15d7e67943129\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ZALog`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is kept on the database before the tracker is initialized and the registered
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected ZALog shape and compares it with what is on disk; the last Column
        // argument is the primary key position, 1 for id and 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsZALog = new HashMap<String, TableInfo.Column>(3);
        _columnsZALog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsZALog.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0));
        _columnsZALog.put("data", new TableInfo.Column("data", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZALog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZALog = new HashSet<TableInfo.Index>(1);
        _indicesZALog.add(new TableInfo.Index("index_ZALog_time_stamp", false, Arrays.asList("time_stamp")));
        final TableInfo _infoZALog = new TableInfo("ZALog", _columnsZALog, _foreignKeysZALog, _indicesZALog);
        final TableInfo _existingZALog = TableInfo.read(_db, "ZALog");
        // Any difference in columns, types, nullability, foreign keys or indices throws, printing
        // both shapes.
        if (! _infoZALog.equals(_existingZALog)) {
          throw new IllegalStateException("Migration didn't properly handle ZALog(com.zhihu.android.data.analytics.db.ZALog).\n"
                  + " Expected:\n" + _infoZALog + "\n"
                  + " Found:\n" + _existingZALog);
        }
      }
    }, "b9f73ddf64fdd4eea9b15d7e67943129");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The delete runs in a transaction off the main thread; afterwards a full WAL checkpoint and,
    // outside any enclosing transaction, VACUUM give back file space, and since they sit in
    // finally they run even if the delete failed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ZALog`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the ZALog table is watched for change notifications.
    return new InvalidationTracker(this, "ZALog");
  }

  @Override
  public ZaLogDao zaLogDao() {
    // Double-checked creation: the volatile field lets later calls skip the lock once a DAO
    // exists.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new ZaLogDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
