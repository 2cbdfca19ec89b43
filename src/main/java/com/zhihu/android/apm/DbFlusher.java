/*
 * Flushes the buffered monitoring caches to the database on the dedicated DB looper thread. Five
 * cache managers are registered once, in class initialisation, and each flush visits them in that
 * order. schedule() hands the work to the DB thread, while flushAll() runs it on whatever thread
 * calls it.
 */
package com.zhihu.android.apm;

import android.os.Handler;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.core.cache.CacheFlushable;
import com.zhihu.android.apm.log.AppLog;
import com.zhihu.android.apm.page.db.PageCache;
import com.zhihu.android.apm.page.db.PageGCEntityCache;
import com.zhihu.android.apm.page.db.PageMemoryEntityCache;
import com.zhihu.android.apm.smoother.db.FluencyCacheManager;
import com.zhihu.android.apm.traffic.db.TrafficCacheManager;

import java.util.LinkedList;
import java.util.List;

public class DbFlusher {
    private static final List<CacheFlushable> tasks = new LinkedList<>();
    /**
     * The handler is bound to the DB looper, so posted flushes run one after another on that
     * thread.
     */
    private static final Handler handler = new Handler(ApmContext.getDbLooper());

    static {
        tasks.add(TrafficCacheManager.getInstance());
        tasks.add(FluencyCacheManager.getInstance());
        tasks.add(PageCache.getInstance());
        tasks.add(PageGCEntityCache.getInstance());
        tasks.add(PageMemoryEntityCache.getInstance());
    }

    public static void schedule() {
        // Each call posts a separate flush, so two quick calls flush twice.
        handler.post(DbFlusher::flushAll);
    }

    public static void flushAll() {
        AppLog.logDebug("[=====] Now flush to DB!");
        for (CacheFlushable task : tasks) {
            task.flushAll();
        }
    }
}
