/*
 * Room database type for traffic records, exposing one DAO per table and the schema migrations
 * from version 2 to 4.
 */
package com.zhihu.android.apm.traffic.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class TrafficDatabase extends RoomDatabase {
    public abstract TrafficDao trafficDao();

    public abstract BackgroundTrafficDao backgroundTrafficDao();

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // NOT NULL with DEFAULT 0 lets existing rows take the new column without breaking the
            // constraint.
            db.execSQL("ALTER TABLE `TrafficEntity` ADD COLUMN `pageId` INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // recreate BackgroundTrafficEntity instead of migrating its rows
            db.execSQL("DROP TABLE IF EXISTS `BackgroundTrafficEntity`");
            // Must match createAllTables in TrafficDatabase_Impl column for column, or the
            // post-migration check throws. Any stored background rows are lost.
            db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundTrafficEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT, `pageName` TEXT, `networkType` TEXT, `rx` INTEGER NOT NULL, `tx` INTEGER NOT NULL)");
        }
    };
}
