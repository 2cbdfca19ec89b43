/*
 * Stores favorite story rows in the favorites_item table and reads them back, using the
 * RoomDatabase passed to the constructor. The constructor builds one insert adapter and two
 * reusable delete statements. Each write method runs inside a begin / setTransactionSuccessful /
 * endTransaction block, so a failure rolls its changes back. getAll returns LiveData that runs its
 * query again each time the invalidation tracker reports a change to favorites_item. getDateOrder
 * runs synchronously on the calling thread. replaceAll runs the base-class logic inside one
 * transaction, so any writes it makes through this database commit or roll back together.
 */
package com.zhihu.daily.android.epic.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;

import com.zhihu.daily.android.epic.entity.FavoritesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritesDao_Impl extends FavoritesDao {
    /**
     * Every method here runs its statements, queries and transactions through this one database.
     */
    private final androidx.room.RoomDatabase __db;

    /**
     * Writes whole FavoritesItem rows; its bind method maps each field to the thirteen
     * placeholders in the order of the column list.
     */
    private final androidx.room.EntityInsertionAdapter<FavoritesItem> __insertionAdapterOfFavoritesItem;

    /**
     * A SharedSQLiteStatement reuses one compiled statement, so each acquire must be paired with a
     * release, as the finally blocks below do.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public FavoritesDao_Impl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoritesItem = new androidx.room.EntityInsertionAdapter<FavoritesItem>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict, INSERT OR REPLACE replaces the existing row instead of
                // failing, so saving an item that is already stored overwrites it.
                return "INSERT OR REPLACE INTO `favorites_item` (`id`,`story_id`,`dominant_color`,`url`,`hint`,`image`,`type`,`is_top_story`,`order`,`date`,`display_date`,`ga_prefix`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt,
                             FavoritesItem value) {
                // Placeholder indexes start at 1 and must follow the column list in createQuery;
                // adding a column means changing both places together.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.storyId);
                // Each nullable string is bound with bindNull when absent, because bindString does
                // not accept a null value.
                if (value.dominantColor == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.dominantColor);
                }
                if (value.url == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.url);
                }
                if (value.hint == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.hint);
                }
                if (value.image == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.image);
                }
                stmt.bindLong(7, value.type);
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0; getAll reads any
                // nonzero value back as true.
                _tmp = value.isTopStory ? 1 : 0;
                stmt.bindLong(8, _tmp);
                stmt.bindLong(9, value.order);
                if (value.date == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.date);
                }
                if (value.displayDate == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.displayDate);
                }
                if (value.gaPrefix == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.gaPrefix);
                }
                if (value.title == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.title);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so running this statement removes every favorite.
                final String _query = "DELETE FROM favorites_item";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches the row's own id, unlike FeedCollectionDao_Impl, where a delete removes a
                // whole section.
                final String _query = "DELETE FROM favorites_item WHERE id=?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<FavoritesItem> list) {
        // Room check that this blocking call is not made from inside one of its suspending
        // transactions.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter inserts the items one by one with the same compiled statement. If any
            // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
            // whole batch. An empty list commits with no change.
            __insertionAdapterOfFavoritesItem.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Wraps the base implementation in one transaction.
    @Override
    public void replaceAll(List<FavoritesItem> records) {
        __db.beginTransaction();
        try {
            // Because this transaction is already open, writes the base method makes through this
            // database take part in it, and a throw part way through rolls all of them back.
            super.replaceAll(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it returns to the pool even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // This returns the count of deleted rows, which is not used here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Binds the row id to the only placeholder; an id with no matching row deletes nothing and
        // still commits.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FavoritesItem>> getAll() {
        // Rows come back sorted by ascending order value; rows with equal order have no defined
        // relative order.
        final String _sql = "SELECT * FROM favorites_item ORDER BY `order` ASC";
        // The query is acquired once per getAll call and is reused by every run of the callable,
        // so it can only be released in finalize.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument runs the query outside a transaction. While the LiveData is observed,
        // it recomputes on Room's query executor each time favorites_item changes.
        return __db.getInvalidationTracker().createLiveData(new String[] {"favorites_item"}, false, new Callable<List<FavoritesItem>>() {
            @Override
            public List<FavoritesItem> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on every run, so the column order of
                    // SELECT * does not matter. A missing column throws instead of returning -1.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
                    final int _cursorIndexOfDominantColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dominant_color");
                    final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfHint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
                    final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsTopStory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_story");
                    final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfDisplayDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
                    final int _cursorIndexOfGaPrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ga_prefix");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // getCount sets the list's starting capacity; an empty table gives an empty
                    // list, not null.
                    final List<FavoritesItem> _result = new ArrayList<FavoritesItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavoritesItem _item;
                        _item = new FavoritesItem();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.storyId = _cursor.getLong(_cursorIndexOfStoryId);
                        // getString returns null for NULL columns, which round-trips the nulls
                        // that bind writes on insert.
                        _item.dominantColor = _cursor.getString(_cursorIndexOfDominantColor);
                        _item.url = _cursor.getString(_cursorIndexOfUrl);
                        _item.hint = _cursor.getString(_cursorIndexOfHint);
                        _item.image = _cursor.getString(_cursorIndexOfImage);
                        _item.type = _cursor.getInt(_cursorIndexOfType);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsTopStory);
                        _item.isTopStory = _tmp != 0;
                        _item.order = _cursor.getInt(_cursorIndexOfOrder);
                        _item.date = _cursor.getString(_cursorIndexOfDate);
                        _item.displayDate = _cursor.getString(_cursorIndexOfDisplayDate);
                        _item.gaPrefix = _cursor.getString(_cursorIndexOfGaPrefix);
                        _item.title = _cursor.getString(_cursorIndexOfTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once the LiveData source is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DateOrder getDateOrder() {
        // Picks the single row with the largest order value. For example, stored orders 1, 2 and 5
        // return the date and order of the row whose order is 5.
        final String _sql = "SELECT date, `order` FROM favorites_item ORDER BY `order` DESC limit 1";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // This read is synchronous and blocks the calling thread until the cursor is consumed.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final DateOrder _result;
            // When the table is empty, moveToFirst is false and the method returns null, so
            // callers must handle a missing DateOrder.
            if(_cursor.moveToFirst()) {
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _result = new DateOrder(_tmpDate, _tmpOrder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the pooled query released even if reading a column throws.
            _statement.release();
        }
    }
}
