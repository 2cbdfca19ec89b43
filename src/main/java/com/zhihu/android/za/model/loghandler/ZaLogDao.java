package com.zhihu.android.za.model.loghandler;

import java.util.List;

public interface ZaLogDao {
    void insertItems(LogItem... items);

    int count();

    /**
     * This returns at most limit items of any type, oldest timestamp first.
     */
    List<LogItem> queryOldest(int limit);

    void deleteItems(LogItem... items);

    /**
     * This returns at most limit items of one type, oldest timestamp first.
     */
    List<LogItem> queryItems(int limit, int logType);
}
