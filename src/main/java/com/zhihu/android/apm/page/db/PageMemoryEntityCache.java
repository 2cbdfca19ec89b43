/*
 * Buffers memory snapshots in a pending list and writes them through memoryDao in one batch,
 * either when a sixth record arrives or when flushAll is called. All methods lock the shared
 * singleton, so concurrent add, flush and init calls are serialized. Until init supplies a
 * database, every added snapshot is rejected, and a failed insert throws its batch away.
 */
package com.zhihu.android.apm.page.db;

import com.zhihu.android.apm.core.cache.CacheFlushable;
import com.zhihu.android.apm.log.AppLog;

import java.util.LinkedList;

public class PageMemoryEntityCache implements CacheFlushable {

    private LinkedList<PageMemoryEntity> pending = new LinkedList<>();
    private PageDatabase database;

    private PageMemoryEntityCache() {
    }

    @Override
    public synchronized void flushAll() {
        flush();
    }

    public synchronized void add(PageMemoryEntity entity) {
        if (entity == null || isUninitialized()) {
            return;
        }
        pending.add(entity);
        // Strictly greater than 5: the sixth snapshot triggers the write, leaving the list empty
        // again.
        if (pending.size() > 5) {
            flush();
        }
    }

    private synchronized void flush() {
        if (isUninitialized()) {
            AppLog.logInfo("!!!!!!!!!" + getClass().getSimpleName() + " not inited on flushCacheToDB!!!!!!!!!!");
            return;
        }
        if (pending.size() > 0) {
            try {
                PageMemoryEntity[] array = new PageMemoryEntity[pending.size()];
                pending.toArray(array);
                database.memoryDao().insert(array);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally, so the list is emptied even when the insert throws; those snapshots
                // are not kept for a later attempt.
                pending.clear();
            }
        }
    }

    private synchronized boolean isUninitialized() {
        if (database == null) {
            AppLog.logInfo("On " + getClass().getSimpleName() + " , Run init method first!");
            return true;
        }
        return false;
    }

    /**
     * Until this runs, added records are dropped.
     */
    public synchronized void init(PageDatabase database) {
        this.database = database;
    }

    public static PageMemoryEntityCache getInstance() {
        return PageMemoryEntityCache.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static PageMemoryEntityCache instance = new PageMemoryEntityCache();
    }
}
