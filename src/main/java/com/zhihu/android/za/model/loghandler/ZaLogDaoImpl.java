/*
 * Room DAO implementation over the ZaDbItem table, mapping LogItem to and from rows. Inserts and
 * deletes run each call's batch in one transaction through Room statement adapters. The three
 * reads each acquire a pooled query, bind its arguments and copy each cursor row into a new
 * LogItem, and they always close the cursor and release the query.
 */
package com.zhihu.android.za.model.loghandler;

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
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public ZaLogDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<LogItem>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogItem entity) {
                // Bind positions follow the INSERT column list: 1 id, 2 timeStamp, 3 data, 4
                // logType.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                // Null data is stored as SQL NULL, which the data column allows.
                if (entity.getData() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, entity.getData());
                }

                statement.bindLong(4, entity.getLogType());
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id; a
                // non-zero id that already exists makes the insert abort.
                return "INSERT OR ABORT INTO `ZaDbItem`(`id`,`timeStamp`,`data`,`logType`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LogItem>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, LogItem entity) {
                // Only the id is bound, so deletion matches rows by id alone; an item with id 0
                // matches no row, since assigned ids start at 1.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ZaDbItem` WHERE `id` = ?";
            }
        };

    }

    @Override
    public void insertItems(LogItem... items) {
        // If any insert fails, the exception propagates and endTransaction, reached without
        // setTransactionSuccessful, rolls back the whole batch.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ZaDbItem", 0);
        Cursor cursor = this.database.query(sql);
        try {
            // An empty cursor yields 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            sql.release();
        }
    }

    @Override
    public List<LogItem> queryOldest(int limit) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT id, data, timeStamp, logType FROM ZaDbItem"
                + " ORDER BY timeStamp ASC, id ASC LIMIT ?", 1);
        sql.bindLong(1, limit);
        Cursor cursor = this.database.query(sql);
        try {
            // Columns are read by position, matching the SELECT order id, data, timeStamp, logType
            // rather than the table order.
            List<LogItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LogItem item = new LogItem();
                item.setId(cursor.getLong(0));
                item.setData(cursor.getBlob(1));
                item.setTimestamp(cursor.getLong(2));
                item.setLogType(cursor.getInt(3));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            sql.release();
        }
    }

    @Override
    public void deleteItems(LogItem... items) {
        this.database.beginTransaction();

        try {
            // Each item's delete runs inside this one transaction; ids with no row delete nothing
            // and raise no error.
            this.deletionAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public List<LogItem> queryItems(int limit, int logType) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT " +
                "ZaDbItem.id," +
                "ZaDbItem.data," +
                "ZaDbItem.timeStamp," +
                "ZaDbItem.logType" +
                " FROM ZaDbItem" +
                " WHERE ZaDbItem.logType == ?" +
                " ORDER BY ZaDbItem.timeStamp ASC LIMIT ?",
                2);
        int _argIndex = 1;
        // Argument 1 is the log type and argument 2 the limit, matching the placeholder order; a
        // call with a limit of 400 returns at most 400 rows of that type.
        sql.bindLong(_argIndex, logType);
        _argIndex = 2;
        sql.bindLong(_argIndex, limit);
        Cursor _cursor = this.database.query(sql);

        List<LogItem> result;
        try {
            // Columns are looked up by name, so the mapping still holds if the SELECT order
            // changes.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timeStamp");
            int _cursorIndexOfLogType = _cursor.getColumnIndexOrThrow("logType");
            result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LogItem _v1 = new LogItem();
                long _tmp = _cursor.getLong(_cursorIndexOfId);

                _v1.setId(_tmp);

                byte[] _tmp_1 = _cursor.getBlob(_cursorIndexOfData);

                _v1.setData(_tmp_1);

                _tmp = _cursor.getLong(_cursorIndexOfTimestamp);

                _v1.setTimestamp(_tmp);

                int _tmp_2 = _cursor.getInt(_cursorIndexOfLogType);

                _v1.setLogType(_tmp_2);

                result.add(_v1);

            }
        } finally {
            _cursor.close();
            sql.release();

        }
        return result;
    }
}
