/*
 * Writes PageEntity rows through Room's insertion adapter, with a delete-by-id adapter and a
 * delete-all statement prepared on the same database. insert runs the whole batch in one
 * transaction.
 */
package com.zhihu.android.apm.page.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class PageEntityDaoImpl implements PageEntityDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PageEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PageEntity> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public PageEntityDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PageEntity>(database) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL so SQLite assigns the row id; a non-zero id is inserted
        // as given and aborts on a duplicate.
        return "INSERT OR ABORT INTO `PageEntity`(`id`,`pageId`,`pageClassName`,`visibleDuration`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPageId());
        // A null class name is bound as SQL NULL, which the nullable pageClassName column accepts,
        // since bindString does not take null.
        if (value.getPageClassName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageClassName());
        }
        stmt.bindLong(4, value.getVisibleDuration());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PageEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PageEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM PageEntity";
      }
    };
  }

  @Override
  public void insert(PageEntity... entities) {
    database.beginTransaction();
    try {
      // A failing row throws before setTransactionSuccessful, so endTransaction rolls back the
      // rows already inserted in this call.
      insertionAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
