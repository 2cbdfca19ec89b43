package com.zhihu.android.data.analytics.db;

import java.util.List;

/**
 * Access to the ZALog table; ZaLogDaoImpl is the implementation.
 */
public interface ZaLogDao {
    void insert(ZaLogRecord... logRecords);

    void delete(ZaLogRecord... logRecords);

    /**
     * At most count records, oldest time_stamp first.
     */
    List<ZaLogRecord> loadOldest(int count);

    int count();
}
