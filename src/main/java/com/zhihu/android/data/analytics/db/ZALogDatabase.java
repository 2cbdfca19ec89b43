/*
 * Room database whose only DAO is ZaLogDao, opened through ZALogDatabaseManager.
 */
package com.zhihu.android.data.analytics.db;

import androidx.room.RoomDatabase;

public abstract class ZALogDatabase extends RoomDatabase {

  public abstract ZaLogDao zaLogDao();
}
