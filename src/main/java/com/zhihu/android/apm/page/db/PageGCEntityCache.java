/*
 * Queues garbage-collection records in memory and writes them through gcDao as one batch, either
 * once more than five are waiting or when flushAll is called. Every method synchronizes on the
 * single shared instance, so add, flush and init are serialized across threads. Records offered
 * before init provides a database are dropped, and a batch whose insert fails is discarded.
 */
package com.zhihu.android.apm.page.db;

import com.zhihu.android.apm.core.cache.CacheFlushable;
import com.zhihu.android.apm.log.AppLog;

import java.util.LinkedList;

public class PageGCEntityCache implements CacheFlushable {

    private LinkedList<PageGCEntity> pending = new LinkedList<>();
    private PageDatabase database;

    private PageGCEntityCache() {
    }

    @Override
    public synchronized void flushAll() {
        flush();
    }

    public synchronized void add(PageGCEntity entity) {
        if (entity == null || isUninitialized()) {
            return;
        }
        pending.add(entity);
        // With five records queued, one more makes the size 6, which triggers the batch write.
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
                PageGCEntity[] array = new PageGCEntity[pending.size()];
                pending.toArray(array);
                database.gcDao().insert(array);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after a failed insert, so the queue stays small by discarding a failed
                // batch instead of retrying it.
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

    public static PageGCEntityCache getInstance() {
        return PageGCEntityCache.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static PageGCEntityCache instance = new PageGCEntityCache();
    }

}
