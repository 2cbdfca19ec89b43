/*
 * Writes PageCreateEntity rows through Room's insertion adapter, running each insert batch in one
 * transaction. A delete-by-id adapter and a delete-all statement are prepared on the same
 * database.
 */
package com.zhihu.android.apm.page.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class PageCreateDaoImpl implements PageCreateDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PageCreateEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PageCreateEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public PageCreateDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PageCreateEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next autoincrement id.
        // PageCreateEntity has no id setter, so rows built here arrive with an id of 0.
        return "INSERT OR ABORT INTO `PageCreateEntity`(`id`,`pageId`,`createDuration`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCreateEntity value) {
        // Bind positions follow the column order in the query above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPageId());
        stmt.bindLong(3, value.getCreateDuration());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PageCreateEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PageCreateEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageCreateEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM PageCreateEntity";
      }
    };
  }

  @Override
  public void insert(PageCreateEntity... entities) {
    database.beginTransaction();
    try {
      // If any row fails, OR ABORT throws and setTransactionSuccessful is skipped, so
      // endTransaction rolls back every row of this call.
      insertionAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
