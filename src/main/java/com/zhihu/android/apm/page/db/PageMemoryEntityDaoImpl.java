/*
 * Room-based implementation that writes memory snapshots to the PageMemoryEntity table. The
 * constructor builds an insert adapter, a delete-by-id adapter and a delete-all statement, all
 * tied to the given database. insert hands the whole array to the insert adapter inside one
 * transaction.
 */
package com.zhihu.android.apm.page.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class PageMemoryEntityDaoImpl implements PageMemoryEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PageMemoryEntity> __insertionAdapterOfPageMemoryEntity;
    private final EntityDeletionOrUpdateAdapter<PageMemoryEntity> __deletionAdapterOfPageMemoryEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PageMemoryEntityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageMemoryEntity = new EntityInsertionAdapter<PageMemoryEntity>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so fresh snapshots are inserted without
                // an id. OR ABORT turns a constraint violation into a thrown exception.
                return "INSERT OR ABORT INTO `PageMemoryEntity`(`id`,`pageId`,`totalFreePercent`,`appTotalUsed`,`appJavaHeapUsed`,`appNativeHeapUsed`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageMemoryEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPageId());
                // The float percentage is widened to double, because the statement binds floating
                // values only through bindDouble; the other columns go through bindLong.
                stmt.bindDouble(3, value.getTotalFreePercent());
                stmt.bindLong(4, value.getAppTotalUsed());
                stmt.bindLong(5, value.getAppJavaHeapUsed());
                stmt.bindLong(6, value.getAppNativeHeapUsed());
            }
        };
        this.__deletionAdapterOfPageMemoryEntity = new EntityDeletionOrUpdateAdapter<PageMemoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PageMemoryEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageMemoryEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PageMemoryEntity";
            }
        };
    }

    @Override
    public void insert(final PageMemoryEntity... entities) {
        // One transaction per batch: if any row throws, setTransactionSuccessful is never reached
        // and endTransaction rolls back the rows already inserted in that batch.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPageMemoryEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
