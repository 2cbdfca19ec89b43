/*
 * Builds the Room open helper for the fluency database at schema version 1. It creates the
 * FluencyEntity table on first open, drops it on a schema reset, and after a migration compares
 * the stored table against the expected column list. It also provides clearAllTables, an
 * invalidation tracker over FluencyEntity, and a lazily created FluencyDaoImpl shared by all
 * callers.
 */
package com.zhihu.android.apm.smoother.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class FluencyDatabase_Impl extends FluencyDatabase {
  private volatile FluencyDao _fluencyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The identity string passed at the end of this constructor and
    // the one written by createAllTables must stay equal.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns here must match validateMigration exactly in names, types and NOT NULL
        // flags, or a migrated database fails the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FluencyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `fps` INTEGER NOT NULL, `pageId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a60df73ead86519fe55e4f08b295d40e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `FluencyEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (FluencyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FluencyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FluencyDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database and the invalidation tracker are set before any user callback runs, so
        // a callback's onOpen can already query through this database.
        FluencyDatabase_Impl.this.mDatabase = _db;
        FluencyDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FluencyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FluencyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FluencyDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFluencyEntity = new HashMap<String, TableInfo.Column>(4);
        // In each TableInfo.Column, the boolean is the NOT NULL flag. The last number is the
        // column's position in the primary key, or 0 when the column is outside it; only id has 1.
        _columnsFluencyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFluencyEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsFluencyEntity.put("fps", new TableInfo.Column("fps", "INTEGER", true, 0));
        _columnsFluencyEntity.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFluencyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFluencyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFluencyEntity = new TableInfo("FluencyEntity", _columnsFluencyEntity, _foreignKeysFluencyEntity, _indicesFluencyEntity);
        final TableInfo _existingFluencyEntity = TableInfo.read(_db, "FluencyEntity");
        // TableInfo.read reflects the table as stored on disk. Any difference in columns, foreign
        // keys or indices throws, so Room will not open a wrongly migrated file.
        if (!_infoFluencyEntity.equals(_existingFluencyEntity)) {
          throw new IllegalStateException("Migration didn't properly handle FluencyEntity(com.zhihu.android.apm.smoother.db.FluencyEntity).\n"
                  + " Expected:\n" + _infoFluencyEntity + "\n"
                  + " Found:\n" + _existingFluencyEntity);
        }
      }
    }, "a60df73ead86519fe55e4f08b295d40e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      database.execSQL("DELETE FROM `FluencyEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even if the delete failed, forcing a full checkpoint of the write-ahead log.
      // VACUUM then runs only when no outer transaction is open, because SQLite rejects VACUUM
      // inside a transaction.
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!database.inTransaction()) {
        database.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "FluencyEntity");
  }

  @Override
  public FluencyDao fluencyDao() {
    // Double-checked creation. The volatile field lets the usual path skip the lock, and the
    // second null test under the lock ensures at most one FluencyDaoImpl is built.
    if (_fluencyDao != null) {
      return _fluencyDao;
    } else {
      synchronized(this) {
        if(_fluencyDao == null) {
          _fluencyDao = new FluencyDaoImpl(this);
        }
        return _fluencyDao;
      }
    }
  }
}
