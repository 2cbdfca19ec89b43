/*
 * Declares the page Room database, with one DAO accessor per table and the migrations that bring
 * older files up to the current schema.
 */
package com.zhihu.android.apm.page.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class PageDatabase extends RoomDatabase {

    public abstract PageEntityDao entityDao();
    public abstract PageCreateDao createDao();
    public abstract PageGCEntityDao gcDao();
    public abstract PageMemoryEntityDao memoryDao();

    /**
     * Version 1 to 2 only adds the memory table. Its SQL must match createAllTables in
     * PageDatabase_Impl exactly, or validateMigration throws on open.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // 新增PageMemoryEntity表
            database.execSQL("CREATE TABLE IF NOT EXISTS `PageMemoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `totalFreePercent` REAL NOT NULL, `appTotalUsed` INTEGER NOT NULL, `appJavaHeapUsed` INTEGER NOT NULL, `appNativeHeapUsed` INTEGER NOT NULL)");
        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // 新增PageCreateEntity表
            database.execSQL("DROP TABLE IF EXISTS `PageEntity`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `pageClassName` TEXT, `visibleDuration` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PageCreateEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageId` INTEGER NOT NULL, `createDuration` INTEGER NOT NULL)");
        }
    };
}
