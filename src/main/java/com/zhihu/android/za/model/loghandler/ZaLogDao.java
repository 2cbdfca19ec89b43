package com.zhihu.android.za.model.loghandler;

import java.util.List;

public interface ZaLogDao {
    void deleteItems(LogItem... items);

    /**
     * This returns at most limit items of one type, oldest timestamp first.
     */
    List<LogItem> queryItems(int limit, int logType);
}
