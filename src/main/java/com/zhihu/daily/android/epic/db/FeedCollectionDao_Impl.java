/*
 * Stores feed story rows in feed_collection_item, grouped by section_id, and reads them back one
 * section at a time. The constructor builds an insert adapter and one reusable delete statement;
 * writes run inside transactions that roll back on failure. Rows are written as FeedCollectionItem
 * with fifteen columns but read back as FeedStoryBase, so section_id and last_time serve only to
 * filter rows and to answer getLastTime. getByCollection returns LiveData that reruns when the
 * table changes, while getLastTime reads synchronously.
 */
package com.zhihu.daily.android.epic.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;

import com.zhihu.daily.android.epic.entity.FeedCollectionItem;
import com.zhihu.daily.android.epic.entity.FeedStoryBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeedCollectionDao_Impl extends FeedCollectionDao {
    private final androidx.room.RoomDatabase __db;

    /**
     * Its bind method fills fifteen placeholders; the last two take nullable Long values for the
     * section and the time.
     */
    private final androidx.room.EntityInsertionAdapter<FeedCollectionItem> __insertionAdapterOfFeedCollectionItem;

    /**
     * The value bound to this statement is a section id, so one call clears every row in that
     * section rather than a single row.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public FeedCollectionDao_Impl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeedCollectionItem = new androidx.room.EntityInsertionAdapter<FeedCollectionItem>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict, INSERT OR REPLACE overwrites the stored row, so
                // inserting the same story again updates it instead of throwing.
                return "INSERT OR REPLACE INTO `feed_collection_item` (`id`,`story_id`,`dominant_color`,`url`,`hint`,`image`,`type`,`is_top_story`,`order`,`date`,`display_date`,`ga_prefix`,`title`,`section_id`,`last_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt,
                             FeedCollectionItem value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.storyId);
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
                // The flag is stored as 1 or 0 because SQLite has no boolean type.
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
                // sectionId is a boxed Long; when null it is stored as NULL, and such rows never
                // match section_id=? because NULL is never equal to a bound value.
                if (value.sectionId == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.sectionId.longValue());
                }
                if (value.lastTime == null) {
                    stmt.bindNull(15);
                } else {
                    // Unboxing happens only after the null check, so a missing lastTime cannot
                    // throw a NullPointerException here.
                    stmt.bindLong(15, value.lastTime.longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM feed_collection_item WHERE section_id=?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<FeedCollectionItem> list) {
        // Room check that this blocking call is not made from inside one of its suspending
        // transactions.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // setTransactionSuccessful() is reached only if every item was written; endTransaction() in
        // the finally runs on success and on failure alike.
        try {
            // Each list item is inserted with the same compiled statement; a throw on any item
            // leaves the transaction unmarked, so none of the batch is kept.
            __insertionAdapterOfFeedCollectionItem.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Wraps the base implementation in one transaction.
    @Override
    public void replaceAll(long sectionId, List<FeedCollectionItem> records) {
        __db.beginTransaction();
        try {
            // The transaction is already open, so writes the base method makes through this
            // database commit or roll back as one unit.
            super.replaceAll(sectionId, records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(long sectionId) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // For example, sectionId 7 removes every row whose section_id is 7 and leaves rows in
        // other sections untouched.
        _stmt.bindLong(1, sectionId);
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
    public LiveData<List<FeedStoryBase>> getByCollection(long sectionId) {
        // Returns only the requested section's rows, ordered with the largest date value first.
        final String _sql = "SELECT * FROM feed_collection_item WHERE section_id=? ORDER BY date DESC";
        // The 1 reserves one bind argument. It is bound once here, and that binding is reused
        // every time the LiveData recomputes.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, sectionId);
        // The tracker watches the whole table, so a write to any section triggers a fresh query,
        // including for observers of other sections.
        return __db.getInvalidationTracker().createLiveData(new String[] {"feed_collection_item"}, false, new Callable<List<FeedStoryBase>>() {
            @Override
            public List<FeedStoryBase> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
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
                    final List<FeedStoryBase> _result = new ArrayList<FeedStoryBase>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FeedStoryBase _item;
                        // Each row becomes a FeedStoryBase, so section_id and last_time are
                        // selected but never read into the result.
                        _item = new FeedStoryBase();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.storyId = _cursor.getLong(_cursorIndexOfStoryId);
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
    public Long getLastTime(long sectionId) {
        // This returns the last_time of the row with the latest date in the
        // section, not the largest last_time. Example: rows (date "b", last_time 5)
        // and (date "a", last_time 9) give 5.
        final String _sql = "SELECT last_time FROM feed_collection_item WHERE section_id=? ORDER BY date DESC LIMIT 1";
        // The single placeholder is bound to the section before the query runs.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, sectionId);
        // This read is synchronous and runs on the calling thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            // Both an empty section and a top row whose last_time is NULL return null, so callers
            // cannot tell these two cases apart.
            if(_cursor.moveToFirst()) {
                // Index 0 is last_time, the only column selected, so no lookup by name is needed.
                if(_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the pooled query released even if reading the value throws.
            _statement.release();
        }
    }
}
