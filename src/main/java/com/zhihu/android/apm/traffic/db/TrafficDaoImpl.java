/*
 * Inserts TrafficEntity rows through Room's insertion adapter. It binds six columns per row into
 * one prepared statement, with each batch in a single transaction.
 */
package com.zhihu.android.apm.traffic.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class TrafficDaoImpl implements TrafficDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTrafficEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrafficEntity;

  public TrafficDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficEntity = new EntityInsertionAdapter<TrafficEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so SQLite assigns the autoincrement key. OR ABORT throws
        // on a key clash.
        return "INSERT OR ABORT INTO `TrafficEntity`(`id`,`timestamp`,`type`,`rx`,`tx`,`pageId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrafficEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // type is a nullable TEXT column, so a null value is bound as SQL NULL.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getRx());
        stmt.bindLong(5, value.getTx());
        stmt.bindLong(6, value.getPageId());
      }
    };
    this.__deletionAdapterOfTrafficEntity = new EntityDeletionOrUpdateAdapter<TrafficEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches a single row by id.
        return "DELETE FROM `TrafficEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrafficEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(TrafficEntity... trafficEntities) {
    // If any row throws, the transaction ends without being marked successful and rolls back. The
    // batch is therefore all-or-nothing, and the caller sees the exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrafficEntity.insert(trafficEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
