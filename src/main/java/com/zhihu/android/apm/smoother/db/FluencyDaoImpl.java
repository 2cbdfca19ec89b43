/*
 * Writes FluencyEntity rows through Room's insertion adapter. It binds id, timestamp, fps and
 * pageId into one prepared statement and runs each batch inside one transaction.
 */
package com.zhihu.android.apm.smoother.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class FluencyDaoImpl implements FluencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFluencyEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFluencyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FluencyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFluencyEntity = new EntityInsertionAdapter<FluencyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so SQLite assigns a fresh autoincrement key. OR
        // ABORT makes a key clash throw.
        return "INSERT OR ABORT INTO `FluencyEntity`(`id`,`timestamp`,`fps`,`pageId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FluencyEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // fps is an int, widened to long for binding.
        stmt.bindLong(3, value.getFps());
        stmt.bindLong(4, value.getPageId());
      }
    };
    this.__deletionAdapterOfFluencyEntity = new EntityDeletionOrUpdateAdapter<FluencyEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes a single row matched by its id.
        return "DELETE FROM `FluencyEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FluencyEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM FluencyEntity";
      }
    };
  }

  @Override
  public void insert(FluencyEntity... entities) {
    // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls the batch
    // back. Either every entity is stored or none is, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFluencyEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
