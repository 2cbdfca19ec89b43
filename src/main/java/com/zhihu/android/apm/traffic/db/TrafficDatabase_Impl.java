/*
 * Builds the Room open helper for the traffic database at schema version 4, with two tables:
 * TrafficEntity, indexed on timestamp, and BackgroundTrafficEntity. A new file gets both tables
 * from createAllTables. An upgraded file is compared table by table against the expected layout in
 * validateMigration, which throws on any mismatch. The class also empties both tables in
 * clearAllTables, tracks both for invalidation, and builds each DAO lazily, once per database
 * instance.
 */
package com.zhihu.android.apm.traffic.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class TrafficDatabase_Impl extends TrafficDatabase {
  /**
   * Volatile, so a DAO published by one thread is seen fully by threads that read it without the
   * lock.
   */
  private volatile TrafficDao _trafficDao;

  private volatile BackgroundTrafficDao _backgroundTrafficDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 must equal the target of the last migration in TrafficDatabase. The identity
    // string given at the end of this constructor and the one stored by createAllTables must also
    // stay equal.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrafficEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `rx` INTEGER NOT NULL, `tx` INTEGER NOT NULL, `pageId` INTEGER NOT NULL)");
        // validateMigration expects this same non-unique index on timestamp, so every path into
        // version 4 must leave it in place.
        _db.execSQL("CREATE  INDEX `index_TrafficEntity_timestamp` ON `TrafficEntity` (`timestamp`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundTrafficEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT, `pageName` TEXT, `networkType` TEXT, `rx` INTEGER NOT NULL, `tx` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2cf90ff09b64de64c7f508a2b79381f4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TrafficEntity`");
        // Room calls this for a destructive schema reset, so both tables are listed and neither
        // survives with a stale layout.
        _db.execSQL("DROP TABLE IF EXISTS `BackgroundTrafficEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (TrafficDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TrafficDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            TrafficDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        TrafficDatabase_Impl.this.mDatabase = _db;
        // The open database and the invalidation tracker are set before the user onOpen callbacks,
        // so those callbacks can already run queries here.
        TrafficDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (TrafficDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TrafficDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            TrafficDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTrafficEntity = new HashMap<String, TableInfo.Column>(6);
        // For each column, the flag is NOT NULL and the last number is its primary-key position,
        // or 0 outside the key; only id has 1.
        _columnsTrafficEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTrafficEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsTrafficEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTrafficEntity.put("rx", new TableInfo.Column("rx", "INTEGER", true, 0));
        _columnsTrafficEntity.put("tx", new TableInfo.Column("tx", "INTEGER", true, 0));
        _columnsTrafficEntity.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrafficEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrafficEntity = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, matching the plain CREATE INDEX in createAllTables.
        _indicesTrafficEntity.add(new TableInfo.Index("index_TrafficEntity_timestamp", false, Arrays.asList("timestamp")));
        final TableInfo _infoTrafficEntity = new TableInfo("TrafficEntity", _columnsTrafficEntity, _foreignKeysTrafficEntity, _indicesTrafficEntity);
        final TableInfo _existingTrafficEntity = TableInfo.read(_db, "TrafficEntity");
        // TableInfo.read reflects the stored table. A missing pageId column after MIGRATION_2_3, a
        // changed type or a missing index makes this throw, so Room will not open the file.
        if (!_infoTrafficEntity.equals(_existingTrafficEntity)) {
          throw new IllegalStateException("Migration didn't properly handle TrafficEntity(com.zhihu.android.apm.traffic.db.TrafficEntity).\n"
                  + " Expected:\n" + _infoTrafficEntity + "\n"
                  + " Found:\n" + _existingTrafficEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBackgroundTrafficEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBackgroundTrafficEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBackgroundTrafficEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        // url, pageName and networkType are nullable TEXT, which is why their flag is false.
        _columnsBackgroundTrafficEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsBackgroundTrafficEntity.put("pageName", new TableInfo.Column("pageName", "TEXT", false, 0));
        _columnsBackgroundTrafficEntity.put("networkType", new TableInfo.Column("networkType", "TEXT", false, 0));
        _columnsBackgroundTrafficEntity.put("rx", new TableInfo.Column("rx", "INTEGER", true, 0));
        _columnsBackgroundTrafficEntity.put("tx", new TableInfo.Column("tx", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundTrafficEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundTrafficEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundTrafficEntity = new TableInfo("BackgroundTrafficEntity", _columnsBackgroundTrafficEntity, _foreignKeysBackgroundTrafficEntity, _indicesBackgroundTrafficEntity);
        final TableInfo _existingBackgroundTrafficEntity = TableInfo.read(_db, "BackgroundTrafficEntity");
        if (!_infoBackgroundTrafficEntity.equals(_existingBackgroundTrafficEntity)) {
          throw new IllegalStateException("Migration didn't properly handle BackgroundTrafficEntity(com.zhihu.android.apm.traffic.db.BackgroundTrafficEntity).\n"
                  + " Expected:\n" + _infoBackgroundTrafficEntity + "\n"
                  + " Found:\n" + _existingBackgroundTrafficEntity);
        }
      }
    }, "2cf90ff09b64de64c7f508a2b79381f4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      database.execSQL("DELETE FROM `TrafficEntity`");
      database.execSQL("DELETE FROM `BackgroundTrafficEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even if a delete failed, and forces a full WAL checkpoint. VACUUM then
      // shrinks the file only when no outer transaction is open, because SQLite rejects VACUUM
      // inside one.
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!database.inTransaction()) {
        database.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are observed, so writes to either table notify Room's invalidation
    // observers.
    return new InvalidationTracker(this, "TrafficEntity","BackgroundTrafficEntity");
  }

  @Override
  public TrafficDao trafficDao() {
    // Double-checked creation. The unlocked read serves the usual case, and the second check under
    // the lock stops two threads from each building a TrafficDaoImpl.
    if (_trafficDao != null) {
      return _trafficDao;
    } else {
      synchronized(this) {
        if(_trafficDao == null) {
          _trafficDao = new TrafficDaoImpl(this);
        }
        return _trafficDao;
      }
    }
  }

  @Override
  public BackgroundTrafficDao backgroundTrafficDao() {
    // Same pattern, sharing this instance's lock with trafficDao.
    if (_backgroundTrafficDao != null) {
      return _backgroundTrafficDao;
    } else {
      synchronized(this) {
        if(_backgroundTrafficDao == null) {
          _backgroundTrafficDao = new BackgroundTrafficDaoImpl(this);
        }
        return _backgroundTrafficDao;
      }
    }
  }
}
