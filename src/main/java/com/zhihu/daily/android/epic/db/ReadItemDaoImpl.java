/*
 * Records which stories have been read, one story_id per row in read_item, and exposes all read
 * ids as LiveData. insertReadItem writes inside its own transaction. Each write invalidates
 * read_item, so the LiveData from getReadIds reruns its query and emits the whole id list again.
 */
package com.zhihu.daily.android.epic.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zhihu.daily.android.epic.entity.ReadItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ReadItemDaoImpl implements ReadItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ReadItem> readItemInsertionAdapter;

  public ReadItemDaoImpl(RoomDatabase database) {
    this.database = database;
    this.readItemInsertionAdapter = new EntityInsertionAdapter<ReadItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ReadItem entity) {
        statement.bindLong(1, entity.getStoryId());
      }

      @Override
      public String createQuery() {
        // With OR IGNORE, an insert that clashes with an existing row on a key or unique
        // constraint is skipped silently instead of throwing. Marking a story read a second time
        // is therefore harmless.
        return "INSERT OR IGNORE INTO `read_item` (`story_id`) VALUES (?)";
      }
    };
  }

  @Override
  public void insertReadItem(ReadItem readItem) {
    this.database.assertNotSuspendingTransaction();
    // The single insert commits only when it completes without throwing.
    this.database.beginTransaction();
    try {
      this.readItemInsertionAdapter.insert(readItem);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Long>> getReadIds() {
    final String sql = "SELECT story_id FROM read_item";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"read_item"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ReadItemDaoImpl.this.database, statement, false, null);
        try {
          // story_id is the only selected column, so it is read at index 0 and needs no lookup by
          // name.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // A NULL in the column becomes a null element rather than 0, so the list may hold
            // nulls.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage collected, since each recomputation reuses
        // the same query.
        statement.release();
      }
    });
  }
}
