/*
 * Follows tracked pages through create, resume, show, hide and destroy, and saves timing, GC and
 * memory data for each visit. init must run first: until it has opened the Room databases, and
 * while trackPage has registered no page, every callback returns at once. Each visit is keyed by
 * an id from generatePageId. onPageCreate stores a PageRecord in pageRecords. Resume and hide post
 * create-duration and visibility rows to the ApmContext looper, show and hide start and stop the
 * GC and memory recorders, and destroy drops the record.
 */
package com.zhihu.android.apm.page;

import android.content.Context;
import android.os.Handler;
import android.util.LongSparseArray;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.log.AppLog;
import com.zhihu.android.apm.page.db.PageCache;
import com.zhihu.android.apm.page.db.PageCreateEntity;
import com.zhihu.android.apm.page.db.PageDatabase;
import com.zhihu.android.apm.page.db.PageEntity;
import com.zhihu.android.apm.page.db.PageGCEntityCache;
import com.zhihu.android.apm.page.db.PageMemoryEntityCache;
import com.zhihu.android.apm.smoother.db.FluencyCacheManager;
import com.zhihu.android.apm.smoother.db.FluencyDatabase;

import androidx.room.Room;

import java.util.HashMap;
import java.util.Map;


public class PageTracker {

    /**
     * Shared counter for generatePageId; the constructor resets it to 0.
     */
    private static int pageSequence;

    /**
     * Starts at 0, holds the last shown tracked page and becomes -1 when that page hides; volatile
     * so readers on other threads see the latest value.
     */
    private volatile long currentPageId;
    private String currentPageName = "None";

    // 静态配置
    private Map<String, PageTrackConfig> trackedPages = new HashMap<>();

    // 动态数据
    private LongSparseArray<PageRecord> pageRecords = new LongSparseArray<>();

    /**
     * Written only by init and read by every callback; volatile so other threads see the switch.
     */
    private volatile boolean enabled = false;

    // 记录的线程
    private final Handler handler;


    private PageTracker() {
        pageSequence = 0;
        handler = new Handler(ApmContext.getLooper());
    }

    private static class PageTrackerHolder {
        private static PageTracker INSTANCE = new PageTracker();
    }

    public static PageTracker getInstance() {
        return PageTrackerHolder.INSTANCE;
    }

    /**
     * Opens the page database for the page caches, and the fluency database for the per-page fps
     * samples, and turns tracking on.
     */
    public void init(Context context) {
        PageDatabase database = Room.databaseBuilder(context.getApplicationContext(), PageDatabase.class,
                "apm_page.db").build();
        PageCache.getInstance().init(database);
        PageGCEntityCache.getInstance().init(database);
        PageMemoryEntityCache.getInstance().init(database);
        FluencyCacheManager.getInstance().init(Room.databaseBuilder(context.getApplicationContext(),
                FluencyDatabase.class, "apm_fluency.db").build());
        // Set last, so the callbacks stay disabled until every cache has its database.
        enabled = true;
    }

    /**
     * Only pages registered here are tracked.
     */
    public void trackPage(Class pageClass, PageTrackConfig config) {
        // Keyed by the fully qualified class name. A second call for the same class replaces its
        // config, and a null config still counts as tracked but skips GC and memory work.
        trackedPages.put(getClassName(pageClass), config);
    }

    public long getCurrentPageId() {
        return currentPageId;
    }

    public void onPageCreate(final Class pageClass, final long pageId) {
        if (isDisabled() || pageClass == null || pageId <= 0) return;
        final String key = getClassName(pageClass);
        if (trackedPages.containsKey(key)) {
            AppLog.logDebug("=== On page create: " + pageClass.getSimpleName());
            PageRecord record = new PageRecord();
            record.init(key, pageId);
            // A second create with the same id replaces the earlier record.
            pageRecords.put(pageId, record);
        }
    }

    public void onPageResume(final Class pageClass, final long pageId) {
        if (isDisabled() || pageClass == null || pageId <= 0) return;
        final String key = getClassName(pageClass);
        if (trackedPages.containsKey(key)) {
            AppLog.logDebug("=== On page resume: " + pageClass.getSimpleName());
            PageRecord record = pageRecords.get(pageId);
            // The record is marked and saved only if it exists and passes canResume; a resume with
            // no prior create saves nothing.
            if (record != null && record.canResume()) {
                record.markResumed();
                // The record object itself is posted, so the save reads its create duration later
                // on the looper thread.
                handler.post(() -> savePageCreateRecord(record));
            }
        }
    }

    private static void savePageCreateRecord(PageRecord record) {
        PageCreateEntity createEntity = new PageCreateEntity();
        createEntity.setPageId(record.getPageId());
        createEntity.setCreateDuration(record.getCreateDuration());
        AppLog.logDebug("=== On save page create info: " + createEntity);
        PageCache.getInstance().addPageCreateEntity(createEntity);
    }

    public void onPageShow(final Class pageCls, final long pageId) {
        if (isDisabled() || pageCls == null || pageId <= 0) return;

        final String key = getClassName(pageCls);
        // Set for every page shown, tracked or not, before the tracking check.
        currentPageName = key;

        if (trackedPages.containsKey(key)) {
            AppLog.logDebug("=== On page show, and set pageId: " + pageId);
            currentPageId = pageId;
            PageRecord record = pageRecords.get(pageId);
            if (record != null) {
                record.markShown();
                // GC sampling and the memory snapshot start only when a record exists, which means
                // onPageCreate ran for this id.
                handleGcStart(pageId, trackedPages.get(key));
            }
        }
    }

    public void onPageHide(final Class pageClass, final long pageId) {
        if (isDisabled() || pageClass == null || pageId <= 0) return;
        final String key = getClassName(pageClass);
        if (trackedPages.containsKey(key)) {
            AppLog.logDebug("=== On page hide: " + pageClass.getSimpleName());
            // The current id is cleared only if this page is still the current one, so hiding an
            // older page leaves a newer page's id in place.
            if (currentPageId == pageId) {
                AppLog.logDebug("=== On page hide, and set pageId: -1");
                currentPageId = -1;
            }
            PageRecord record = pageRecords.get(pageId);
            if (record != null && record.canHide()) {
                record.markHidden();
                handler.post(() -> savePageRecord(record));
                // The visible duration is passed on so PageGcRecorder can discard short visits.
                handleGcStop(pageId, trackedPages.get(key), record.getVisibleDuration());
            }
        }
    }

    public void onPageStop(final Class pageClass, final long pageId) {

    }

    private static void savePageRecord(PageRecord record) {
        PageEntity entity = new PageEntity();
        entity.setPageId(record.getPageId());
        entity.setPageClassName(record.getPageClassName());
        entity.setVisibleDuration(record.getVisibleDuration());
        AppLog.logDebug("=== On save page info: " + entity);
        PageCache.getInstance().addPageEntity(entity);
    }


    public void onPageDestroy(final Class pageCls, final long pageId) {
        if (isDisabled() || pageCls == null || pageId <= 0) return;

        final String key = getClassName(pageCls);
        if (trackedPages.containsKey(key)) {
            AppLog.logDebug("=== On page destroy: " + pageCls.getSimpleName());
            // Once the record is gone, later callbacks for this id find nothing and save nothing.
            pageRecords.remove(pageId);
        }
    }

    /**
     * 当用户进入页面的时候就开始，gc和内存记录
     */
    private void handleGcStart(long pageId, final PageTrackConfig config) {
        // config is null when trackPage was given null; the pageId check repeats the callers'
        // guard.
        if (pageId > 0 && config != null) {
            if (config.isGcEnabled()) {
                AppLog.logInfo("Start gc!");
                PageGcRecorder.getInstance().start(pageId);
            }

            if (config.isMemoryEnabled()) {
                AppLog.logInfo("Record memory!");
                PageMemoryRecorder.getInstance().record(pageId);
            }
        }
    }

    /**
     * 当用户离开页面的时候，判断是否结束gc数据记录。
     */
    private void handleGcStop(long pageId, final PageTrackConfig config, long visibleDuration) {
        if (pageId > 0 && config != null) {
            if (config.isGcEnabled()) {
                AppLog.logInfo("Stop gc!");
                PageGcRecorder.getInstance().stop(pageId, visibleDuration);
            }
        }
    }

    private String getClassName(Class cls) {
        return cls.getName();
    }

    private boolean isDisabled() {
        // Disabled before init and while no page is registered.
        return !enabled || trackedPages.isEmpty();
    }


    public static long generatePageId(Class clazz) {
        pageSequence++;
        // For example, a hashCode of 4321 with sequence 5 gives 4321000005. A negative hashCode
        // gives a negative id, which the guarded onPage callbacks ignore because of their pageId
        // <= 0 check.
        long pageId = clazz.hashCode() * 1000000L + pageSequence;
        AppLog.logDebug("==========make page id, class:" + clazz.getSimpleName() + ", id: " + pageId);
        return pageId;
    }
}
