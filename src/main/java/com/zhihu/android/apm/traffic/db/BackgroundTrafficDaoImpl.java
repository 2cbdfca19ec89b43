/*
 * Inserts BackgroundTrafficEntity rows through Room's insertion adapter. It binds seven columns
 * per row into one prepared statement and wraps each batch in a single transaction.
 */
package com.zhihu.android.apm.traffic.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class BackgroundTrafficDaoImpl implements BackgroundTrafficDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBackgroundTrafficEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public BackgroundTrafficDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackgroundTrafficEntity = new EntityInsertionAdapter<BackgroundTrafficEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so SQLite hands out the next autoincrement key.
        // OR ABORT throws on a key clash.
        return "INSERT OR ABORT INTO `BackgroundTrafficEntity`(`id`,`timestamp`,`url`,`pageName`,`networkType`,`rx`,`tx`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundTrafficEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // The three text columns are nullable, so a null field is bound as SQL NULL instead of
        // being passed to bindString.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageName());
        }
        if (value.getNetworkType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNetworkType());
        }
        stmt.bindLong(6, value.getRx());
        stmt.bindLong(7, value.getTx());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose timestamp is below the bound value.
        return "DELETE FROM BackgroundTrafficEntity WHERE timestamp < ?";
      }
    };
  }

  @Override
  public void insert(BackgroundTrafficEntity... backgroundTrafficEntities) {
    // Without setTransactionSuccessful, endTransaction rolls back. A failure on any row leaves
    // none of the batch stored, and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackgroundTrafficEntity.insert(backgroundTrafficEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
