/*
 * Holds two process-wide buffers, one of TrafficEntity and one of BackgroundTrafficEntity.
 * flushAll writes each buffer to TrafficDatabase as one batched insert, traffic first. Every entry
 * point is synchronized on the single instance and does nothing while database is null. A failed
 * traffic insert sets database to null, so the background flush that follows in the same flushAll
 * returns early, as do all later flushes. In that case the background buffer keeps its contents.
 */
package com.zhihu.android.apm.traffic.db;

import com.zhihu.android.apm.core.cache.CacheFlushable;
import com.zhihu.android.apm.log.AppLog;

import java.util.LinkedList;

/**
 * Buffers traffic records in memory and writes them to the database in batches.
 */
public class TrafficCacheManager implements CacheFlushable {

    /**
     * Each list is cleared after every insert attempt on its own table, whether the insert
     * succeeded or not.
     */
    private LinkedList<TrafficEntity> trafficCache = new LinkedList<>();
    private LinkedList<BackgroundTrafficEntity> backgroundCache = new LinkedList<>();
    private TrafficDatabase database;

    private TrafficCacheManager() {
    }

    private static class InstanceHolder {
        private static TrafficCacheManager instance = new TrafficCacheManager();
    }

    public static TrafficCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public synchronized void flushAll() {
        if (isNotInited()) {
            AppLog.logDebug("!!!!!!!!!" + this.getClass().getSimpleName() + " not inited!@!!!!!!!!!");
            return;
        }
        flushTrafficCache();
        flushBackgroundCache();
    }

    private synchronized void flushTrafficCache() {
        if (isNotInited()) {
            AppLog.logDebug("!!!!!!!!!" + this.getClass().getSimpleName() + " not inited on flushCacheToDB!!!!!!!!!!");
            return;
        }
        if (trafficCache.size() > 0) {
            try {
                TrafficEntity[] entities = new TrafficEntity[trafficCache.size()];
                trafficCache.toArray(entities);
                database.trafficDao().insert(entities);
            } catch (Exception e) {
                e.printStackTrace();
                // Dropping the reference makes every later isNotInited check report the manager as
                // uninitialised.
                database = null;
            } finally {
                trafficCache.clear();
            }
        }
    }

    private synchronized boolean isNotInited() {
        if (database == null) {
            AppLog.logDebug("On " + this.getClass().getSimpleName() + ",Run init method first!");
            return true;
        }
        return false;
    }

    private synchronized void flushBackgroundCache() {
        if (isNotInited()) {
            AppLog.logDebug("!!!!!!!!! TrafficRoomHelper not inited on flushBackgroundCacheToDB!!!!!!!!!!");
            return;
        }
        if (backgroundCache.size() > 0) {
            try {
                BackgroundTrafficEntity[] entities = new BackgroundTrafficEntity[backgroundCache.size()];
                backgroundCache.toArray(entities);
                database.backgroundTrafficDao().insert(entities);
                // Logged only after a successful insert, with the batch size.
                AppLog.logDebug("insert background all :::> " + entities.length);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // A failed background insert loses its batch but, unlike the traffic path, keeps
                // the database reference.
                backgroundCache.clear();
            }
        }
    }
}
