/*
 * Room-based implementation that writes garbage-collection records to the PageGCEntity table. The
 * constructor prepares an insert adapter, a delete-by-id adapter and a delete-all statement
 * against the given database. insert runs the insert adapter over the whole array inside one
 * transaction.
 */
package com.zhihu.android.apm.page.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class PageGCEntityDaoImpl implements PageGCEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PageGCEntity> __insertionAdapterOfPageGCEntity;
    private final EntityDeletionOrUpdateAdapter<PageGCEntity> __deletionAdapterOfPageGCEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PageGCEntityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageGCEntity = new EntityInsertionAdapter<PageGCEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL, so records built without an id are inserted
                // without one. OR ABORT makes a constraint violation throw out of the insert.
                return "INSERT OR ABORT INTO `PageGCEntity`(`id`,`pageId`,`gcCount`,`blockGcCount`,`gcTime`,`blockGcTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageGCEntity value) {
                // Bind positions follow the column order in the query: id, then pageId, then the
                // four counters, with int values widened to long.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPageId());
                stmt.bindLong(3, value.getGcCount());
                stmt.bindLong(4, value.getBlockGcCount());
                stmt.bindLong(5, value.getGcTime());
                stmt.bindLong(6, value.getBlockGcTime());
            }
        };
        this.__deletionAdapterOfPageGCEntity = new EntityDeletionOrUpdateAdapter<PageGCEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PageGCEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageGCEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PageGCEntity";
            }
        };
    }

    @Override
    public void insert(final PageGCEntity... entities) {
        // Because the whole batch runs in one transaction, a throw from any row skips
        // setTransactionSuccessful, and endTransaction then rolls back every row of the batch.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPageGCEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

}
