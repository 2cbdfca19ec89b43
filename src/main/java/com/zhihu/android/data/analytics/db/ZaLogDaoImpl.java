/*
 * Room DAO for ZALog rows: batch insert and delete each run inside their own transaction,
 * loadOldest turns up to count rows ordered by time_stamp into ZaLogRecord objects, and count
 * returns the row total. The insert and delete statements come from adapters built once in the
 * constructor.
 */
package com.zhihu.android.data.analytics.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class ZaLogDaoImpl implements ZaLogDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ZaLogRecord> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<ZaLogRecord> deleteAdapter;

  public ZaLogDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ZaLogRecord>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id; a
        // nonzero id is kept, and ABORT fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `ZALog`(`id`,`time_stamp`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZaLogRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimeStamp());
        // A null data array is stored as SQL NULL, which the nullable column allows.
        if (value.getData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getData());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ZaLogRecord>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ZALog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZaLogRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(ZaLogRecord... logRecords) {
    database.beginTransaction();
    try {
      // If any record fails, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole batch.
      insertAdapter.insert(logRecords);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(ZaLogRecord... logRecords) {
    database.beginTransaction();
    try {
      // Records are matched by id only; other fields are ignored, and unknown ids delete nothing.
      deleteAdapter.handleMultiple(logRecords);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ZaLogRecord> loadOldest(int count) {
    final String _sql = "SELECT * FROM ZALog ORDER BY time_stamp ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: count 100 with 400 stored rows returns the 100 with the smallest time_stamp; a
    // count larger than the table returns every row.
    _statement.bindLong(_argIndex, count);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("time_stamp");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final List<ZaLogRecord> _result = new ArrayList<ZaLogRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZaLogRecord _item;
        _item = new ZaLogRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final byte[] _tmpData;
        // data can come back null for rows inserted without a blob.
        _tmpData = _cursor.getBlob(_cursorIndexOfData);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM ZALog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields exactly one row; the fallback of 0 only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
