/*
 * Buffers page visibility records and page creation records in two in-memory queues, and writes
 * each queue to the page database as one batch insert when it grows past its limit or when
 * flushAll runs. Every method synchronizes on the single instance, so adds, flushes and init from
 * different threads run one at a time, and nested calls reenter the same monitor. Records added
 * before init supplies a database are discarded rather than queued, and a failed insert still
 * empties its queue.
 */
package com.zhihu.android.apm.page.db;

import com.zhihu.android.apm.core.cache.CacheFlushable;
import com.zhihu.android.apm.log.AppLog;

import java.util.LinkedList;

public class PageCache implements CacheFlushable {

    /**
     * Queue of visibility records; it is emptied after every flush attempt, whether the insert
     * succeeds or throws.
     */
    private LinkedList<PageEntity> pendingEntities = new LinkedList<>();
    private LinkedList<PageCreateEntity> pendingCreateEntities = new LinkedList<>();
    private PageDatabase database;

    private PageCache() {
    }

    @Override
    public synchronized void flushAll() {
        flushPageEntities();
        flushPageCreateEntities();
    }

    public synchronized void addPageEntity(PageEntity entity) {
        if (entity == null || isUninitialized()) {
            return;
        }
        pendingEntities.add(entity);
        // The check is strictly greater than 7, so the eighth queued record triggers the batch
        // write.
        if (pendingEntities.size() > 7) {
            flushPageEntities();
        }
    }

    private synchronized void flushPageEntities() {
        if (isUninitialized()) {
            AppLog.logInfo("!!!!!!!!!" + getClass().getSimpleName() + "not inited on flushCacheToDB!!!!!!!!!!");
            return;
        }
        if (pendingEntities.size() > 0) {
            try {
                PageEntity[] entities = new PageEntity[pendingEntities.size()];
                pendingEntities.toArray(entities);
                database.entityDao().insert(entities);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Clearing in finally drops a batch whose insert threw, instead of retrying it on
                // the next flush.
                pendingEntities.clear();
            }
        }
    }

    public synchronized void addPageCreateEntity(PageCreateEntity entity) {
        if (entity == null || isUninitialized()) {
            return;
        }
        pendingCreateEntities.add(entity);
        // Strictly greater than 5, so this queue flushes on its sixth record, sooner than the
        // visibility queue.
        if (pendingCreateEntities.size() > 5) {
            flushPageCreateEntities();
        }
    }

    private synchronized void flushPageCreateEntities() {
        if (isUninitialized()) {
            AppLog.logInfo("!!!!!!!!!" + getClass().getSimpleName() + "not inited on flushCreateCacheToDB!!!!!!!!!!");
            return;
        }
        if (pendingCreateEntities.size() > 0) {
            try {
                PageCreateEntity[] entities = new PageCreateEntity[pendingCreateEntities.size()];
                pendingCreateEntities.toArray(entities);
                database.createDao().insert(entities);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                pendingCreateEntities.clear();
            }
        }
    }

    /**
     * Logs on every call while database is null, so flushAll before init logs twice per queue:
     * once here and once in the flush method.
     */
    private synchronized boolean isUninitialized() {
        if (database == null) {
            AppLog.logInfo("On " + getClass().getSimpleName() + ", Run init method first!");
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

    public static PageCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization creates it once even across threads.
     */
    private static class InstanceHolder {
        private static PageCache instance = new PageCache();
    }

}
