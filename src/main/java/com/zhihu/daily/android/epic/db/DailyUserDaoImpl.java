/*
 * Keeps the signed-in user in the daily_user table through Room. Inserts go through a prepared
 * INSERT OR REPLACE adapter, and deletes go through one shared DELETE statement. Reads come back
 * as LiveData that re-runs a single-row query whenever that table changes. Writes run inside
 * transactions on the one database passed to the constructor. The bound-services list is joined
 * into one string column on write and split again on read, and both flags are stored as 1 or 0.
 */
package com.zhihu.daily.android.epic.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zhihu.daily.android.epic.entity.DailyUser;

import java.util.concurrent.Callable;

public final class DailyUserDaoImpl implements DailyUserDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DailyUser> insertionAdapter;

  /**
   * One converter instance serves both the insert binding and the read mapping, so the format join
   * writes is the one split reads back.
   */
  private final StringListConverter converter = new StringListConverter();

  private final SharedSQLiteStatement deleteStatement;

  public DailyUserDaoImpl(RoomDatabase database) {
    this.database = database;
    // Parameter positions 1 to 7 in bind must follow the column order in the query. A row that
    // collides on a key or unique constraint replaces the old row rather than failing.
    this.insertionAdapter = new EntityInsertionAdapter<DailyUser>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_user` (`id`,`name`,`avatar`,`access_token`,`bound_services`,`writable`,`profile_writable`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyUser value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvatarUrl());
        }
        if (value.getAccessToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAccessToken());
        }
        // A null result from join is stored as SQL NULL rather than as a string.
        final String _tmp;
        _tmp = converter.join(value.getBoundService());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, which matches the
        // non-zero test used when reading.
        _tmp_1 = value.getWritable() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getProfileWritable() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM daily_user";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(DailyUser user) {
    // Throws if called on the main thread. The insert commits only when setTransactionSuccessful
    // runs; otherwise endTransaction rolls it back.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateUser(DailyUser user) {
    // Runs replaceUser inside one transaction, so its changes commit together or are rolled back
    // if it throws.
    database.beginTransaction();
    try {
      replaceUser(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    database.assertNotMainThread();
    // Removes every row. The statement is acquired before the transaction and released only after
    // the transaction ends, so the compiled statement can be handed out again on the next call.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<DailyUser> getUser() {
    final String _sql = "SELECT * FROM daily_user limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable each time daily_user is invalidated, so observers see
    // fresh values after an insert, update or delete.
    return database.getInvalidationTracker().createLiveData(new String[]{"daily_user"}, false, new Callable<DailyUser>() {
      @Override
      public DailyUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfBoundService = CursorUtil.getColumnIndexOrThrow(_cursor, "bound_services");
          final int _cursorIndexOfWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "writable");
          final int _cursorIndexOfProfileWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_writable");
          final DailyUser _result;
          // With LIMIT 1 at most one row is read, and an empty table yields null rather than an
          // empty user.
          if(_cursor.moveToFirst()) {
            _result = new DailyUser();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _result.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBoundService);
            _result.setBoundService(converter.split(_tmp));
            final boolean _tmpWritable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWritable);
            // Any non-zero value reads as true; for example, a stored 1 gives writable = true.
            _tmpWritable = _tmp_1 != 0;
            _result.setWritable(_tmpWritable);
            final boolean _tmpProfileWritable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfProfileWritable);
            _tmpProfileWritable = _tmp_2 != 0;
            _result.setProfileWritable(_tmpProfileWritable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the callable is garbage-collected, since the same
      // query object is reused on every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
