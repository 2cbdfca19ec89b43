/*
 * Stores notification counts (replies and votes) in the notification_count table and exposes a
 * single row as LiveData. saveNotificationCount writes through an insertion adapter inside its own
 * transaction. That write invalidates the table, which makes the LiveData from
 * getNotificationCount rerun its query and emit the new values.
 */
package com.zhihu.daily.android.epic.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zhihu.daily.android.epic.entity.NotificationCount;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NotificationCountDaoImpl implements NotificationCountDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<NotificationCount> notificationCountInsertionAdapter;

  public NotificationCountDaoImpl(RoomDatabase database) {
    this.database = database;
    // Binds id, reply count and vote count in the column order of the query.
    this.notificationCountInsertionAdapter = new EntityInsertionAdapter<NotificationCount>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, NotificationCount entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReplyCount());
        statement.bindLong(3, entity.getVoteCount());
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, saving a count whose row clashes on a key replaces that row, so saving
        // repeatedly with the same id keeps one up-to-date row.
        return "INSERT OR REPLACE INTO `notification_count` (`id`,`reply_count`,`vote_count`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public void saveNotificationCount(NotificationCount count) {
    this.database.assertNotSuspendingTransaction();
    // The insert commits only if it returns without throwing; otherwise endTransaction rolls it
    // back.
    this.database.beginTransaction();
    try {
      this.notificationCountInsertionAdapter.insert(count);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<NotificationCount> getNotificationCount() {
    // With LIMIT 1 and no ORDER BY, if the table holds several rows, SQL does not fix which one is
    // returned.
    final String sql = "SELECT * FROM notification_count LIMIT 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"notification_count"}, false, new Callable<NotificationCount>() {
      @Override
      public NotificationCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(NotificationCountDaoImpl.this.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_count");
          final int _cursorIndexOfVoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vote_count");
          final NotificationCount _result;
          // An empty table emits null, so observers must handle a null value.
          if(_cursor.moveToFirst()) {
            _result = new NotificationCount();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setReplyCount(_cursor.getInt(_cursorIndexOfReplyCount));
            _result.setVoteCount(_cursor.getInt(_cursorIndexOfVoteCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected, because every
        // rerun reuses it.
        statement.release();
      }
    });
  }
}
