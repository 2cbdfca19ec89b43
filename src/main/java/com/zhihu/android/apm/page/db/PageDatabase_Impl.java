/*
 * Concrete Room database for the four page tables at schema version 3. createOpenHelper gives Room
 * a delegate that creates, drops and checks the tables, and that passes open and create events to
 * the registered callbacks. On open, Room checks the file against the version and identity hash
 * given to RoomOpenHelper. Each DAO getter builds its implementation once and caches it in a
 * volatile field, and clearAllTables empties every table and compacts the file.
 */
package com.zhihu.android.apm.page.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class PageDatabase_Impl extends PageDatabase {
  /**
   * Cached DAO instances, built on first use; volatile so the unlocked null check in each getter
   * sees a fully built object from another thread.
   */
  private volatile PageEntityDao entityDaoInstance;

  private volatile PageGCEntityDao gcDaoInstance;

  private volatile PageMemoryEntityDao memoryDaoInstance;

  private volatile PageCreateDao createDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version; opening a file at a lower version runs the migrations and then
    // validateMigration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Used for a new file. These statements must stay identical to the migration SQL in
        // PageDatabase, because both paths must produce the same tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `pageClassName` TEXT, `visibleDuration` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageCreateEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `createDuration` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageGCEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `gcCount` INTEGER NOT NULL, `blockGcCount` INTEGER NOT NULL, `gcTime` INTEGER NOT NULL, `blockGcTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageMemoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `totalFreePercent` REAL NOT NULL, `appTotalUsed` INTEGER NOT NULL, `appJavaHeapUsed` INTEGER NOT NULL, `appNativeHeapUsed` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a single fixed row, replacing any earlier one, so a later
        // open can compare it with the hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"101ee694f70f6ca2ee4a1c5814ebfded\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the four entity tables only; room_master_table stays, and createAllTables
        // overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `PageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PageCreateEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PageGCEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PageMemoryEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Guarded because mCallbacks may be null when no callbacks were registered.
        if(PageDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PageDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before the registered
        // callbacks run, so those callbacks see a ready database.
        PageDatabase_Impl.this.mDatabase = _db;
        PageDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PageDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PageDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected table, reads the actual one from the file and throws if
        // they differ; the 4 is only a map capacity.
        final HashMap<String, TableInfo.Column> _columnsPageEntity = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, NOT NULL flag and primary key position: 1 marks id
        // as the first key column, and 0 means not part of the key.
        _columnsPageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPageEntity.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
        // pageClassName is the only nullable column, matching TEXT without NOT NULL in the create
        // statement.
        _columnsPageEntity.put("pageClassName", new TableInfo.Column("pageClassName", "TEXT", false, 0));
        _columnsPageEntity.put("visibleDuration", new TableInfo.Column("visibleDuration", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageEntity = new TableInfo("PageEntity", _columnsPageEntity, _foreignKeysPageEntity, _indicesPageEntity);
        final TableInfo _existingPageEntity = TableInfo.read(_db, "PageEntity");
        // Equality also covers foreign keys and indices; none are declared, so both sets are
        // empty.
        if (! _infoPageEntity.equals(_existingPageEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PageEntity(com.zhihu.android.apm.page.db.PageEntity).\n"
                  + " Expected:\n" + _infoPageEntity + "\n"
                  + " Found:\n" + _existingPageEntity);
        }
        // The same check for the table added by the 2 to 3 migration.
        final HashMap<String, TableInfo.Column> _columnsPageCreateEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsPageCreateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPageCreateEntity.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
        _columnsPageCreateEntity.put("createDuration", new TableInfo.Column("createDuration", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageCreateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageCreateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageCreateEntity = new TableInfo("PageCreateEntity", _columnsPageCreateEntity, _foreignKeysPageCreateEntity, _indicesPageCreateEntity);
        final TableInfo _existingPageCreateEntity = TableInfo.read(_db, "PageCreateEntity");
        if (! _infoPageCreateEntity.equals(_existingPageCreateEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PageCreateEntity(com.zhihu.android.apm.page.db.PageCreateEntity).\n"
                  + " Expected:\n" + _infoPageCreateEntity + "\n"
                  + " Found:\n" + _existingPageCreateEntity);
        }
        // No migration in PageDatabase creates PageGCEntity, so a file being upgraded must already
        // hold it in exactly this shape.
        final HashMap<String, TableInfo.Column> _columnsPageGCEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPageGCEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPageGCEntity.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
        _columnsPageGCEntity.put("gcCount", new TableInfo.Column("gcCount", "INTEGER", true, 0));
        _columnsPageGCEntity.put("blockGcCount", new TableInfo.Column("blockGcCount", "INTEGER", true, 0));
        _columnsPageGCEntity.put("gcTime", new TableInfo.Column("gcTime", "INTEGER", true, 0));
        _columnsPageGCEntity.put("blockGcTime", new TableInfo.Column("blockGcTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageGCEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageGCEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageGCEntity = new TableInfo("PageGCEntity", _columnsPageGCEntity, _foreignKeysPageGCEntity, _indicesPageGCEntity);
        final TableInfo _existingPageGCEntity = TableInfo.read(_db, "PageGCEntity");
        if (! _infoPageGCEntity.equals(_existingPageGCEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PageGCEntity(com.zhihu.android.apm.page.db.PageGCEntity).\n"
                  + " Expected:\n" + _infoPageGCEntity + "\n"
                  + " Found:\n" + _existingPageGCEntity);
        }
        // totalFreePercent is the only REAL column; every other column here is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPageMemoryEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPageMemoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPageMemoryEntity.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
        _columnsPageMemoryEntity.put("totalFreePercent", new TableInfo.Column("totalFreePercent", "REAL", true, 0));
        _columnsPageMemoryEntity.put("appTotalUsed", new TableInfo.Column("appTotalUsed", "INTEGER", true, 0));
        _columnsPageMemoryEntity.put("appJavaHeapUsed", new TableInfo.Column("appJavaHeapUsed", "INTEGER", true, 0));
        _columnsPageMemoryEntity.put("appNativeHeapUsed", new TableInfo.Column("appNativeHeapUsed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageMemoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageMemoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageMemoryEntity = new TableInfo("PageMemoryEntity", _columnsPageMemoryEntity, _foreignKeysPageMemoryEntity, _indicesPageMemoryEntity);
        final TableInfo _existingPageMemoryEntity = TableInfo.read(_db, "PageMemoryEntity");
        if (! _infoPageMemoryEntity.equals(_existingPageMemoryEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PageMemoryEntity(com.zhihu.android.apm.page.db.PageMemoryEntity).\n"
                  + " Expected:\n" + _infoPageMemoryEntity + "\n"
                  + " Found:\n" + _existingPageMemoryEntity);
        }
      }
    }, "101ee694f70f6ca2ee4a1c5814ebfded");
    // The helper is built from the builder's context and file name, with the open callback above
    // wired in.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All four deletes share one transaction, so either every table is emptied or none is.
      database.execSQL("DELETE FROM `PageEntity`");
      database.execSQL("DELETE FROM `PageCreateEntity`");
      database.execSQL("DELETE FROM `PageGCEntity`");
      database.execSQL("DELETE FROM `PageMemoryEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete failed; the WAL checkpoint moves logged pages into the main file
      // before VACUUM.
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer one.
      if (!database.inTransaction()) {
        database.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every table whose writes should notify observers; a table left out here would never
    // trigger invalidation.
    return new InvalidationTracker(this, "PageEntity","PageCreateEntity","PageGCEntity","PageMemoryEntity");
  }

  @Override
  public PageEntityDao entityDao() {
    // Double-checked locking: the first read avoids the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (entityDaoInstance != null) {
      return entityDaoInstance;
    } else {
      synchronized(this) {
        if(entityDaoInstance == null) {
          entityDaoInstance = new PageEntityDaoImpl(this);
        }
        return entityDaoInstance;
      }
    }
  }

  @Override
  public PageGCEntityDao gcDao() {
    // The same lazy, build-once pattern as entityDao.
    if (gcDaoInstance != null) {
      return gcDaoInstance;
    } else {
      synchronized(this) {
        if(gcDaoInstance == null) {
          gcDaoInstance = new PageGCEntityDaoImpl(this);
        }
        return gcDaoInstance;
      }
    }
  }

  @Override
  public PageMemoryEntityDao memoryDao() {
    // The same lazy, build-once pattern as entityDao.
    if (memoryDaoInstance != null) {
      return memoryDaoInstance;
    } else {
      synchronized(this) {
        if(memoryDaoInstance == null) {
          memoryDaoInstance = new PageMemoryEntityDaoImpl(this);
        }
        return memoryDaoInstance;
      }
    }
  }

  @Override
  public PageCreateDao createDao() {
    // The same lazy, build-once pattern as entityDao.
    if (createDaoInstance != null) {
      return createDaoInstance;
    } else {
      synchronized(this) {
        if(createDaoInstance == null) {
          createDaoInstance = new PageCreateDaoImpl(this);
        }
        return createDaoInstance;
      }
    }
  }
}
