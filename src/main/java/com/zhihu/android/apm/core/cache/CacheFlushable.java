package com.zhihu.android.apm.core.cache;

/**
 * An in-memory buffer of records that writes everything it holds to its database on flushAll.
 */
public interface CacheFlushable {
    void flushAll();
}
