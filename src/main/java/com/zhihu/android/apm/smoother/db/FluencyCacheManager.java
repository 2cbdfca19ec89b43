/*
 * Collects FluencyEntity records in one process-wide list and writes them to FluencyDatabase as a
 * single batched insert. A write happens when the list passes 20 entries or when flushAll is
 * called. init must run first: until database is set, add discards records and a flush only logs
 * an error. Every method synchronizes on the single instance, so adds and flushes never
 * interleave.
 */
package com.zhihu.android.apm.smoother.db;

import com.zhihu.android.apm.core.cache.CacheFlushable;
import com.zhihu.android.apm.log.AppLog;

import java.util.LinkedList;

/**
 * Buffers fluency records in memory and writes them to the database in batches.
 */
public class FluencyCacheManager implements CacheFlushable {

    /**
     * Pending records in add order. The list is emptied after every insert attempt, whether the
     * insert succeeded or not.
     */
    private LinkedList<FluencyEntity> cache = new LinkedList<>();
    private FluencyDatabase database;

    private FluencyCacheManager() {
    }

    private static class InstanceHolder {
        private static FluencyCacheManager instance = new FluencyCacheManager();
    }

    public static FluencyCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public synchronized void flushAll() {
        flushCacheToDB();
    }

    public synchronized void add(FluencyEntity entity) {
        if (entity == null || isNotInited()) {
            return;
        }
        cache.add(entity);
        // The size is checked after adding, so each batch holds 21 records: the 21st add makes the
        // size 21, which is greater than 20, and triggers the flush.
        if (cache.size() > 20) {
            flushCacheToDB();
        }
    }

    private synchronized void flushCacheToDB() {
        if (isNotInited()) {
            AppLog.logError("!!!!!!!!!" + this.getClass().getSimpleName() + " not inited on flushCacheToDB!!!!!!!!!!");
            return;
        }
        if (cache.size() > 0) {
            try {
                FluencyEntity[] entities = new FluencyEntity[cache.size()];
                cache.toArray(entities);
                database.fluencyDao().insert(entities);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Because clearing happens in finally, a failed insert drops its batch instead of
                // keeping it for a retry.
                cache.clear();
            }
        }
    }

    private synchronized boolean isNotInited() {
        if (database == null) {
            AppLog.logError("On" + this.getClass().getSimpleName() + ",Run init method first!");
            return true;
        }
        return false;
    }

    /**
     * Until this runs, added records are dropped.
     */
    public synchronized void init(FluencyDatabase database) {
        this.database = database;
    }
}
