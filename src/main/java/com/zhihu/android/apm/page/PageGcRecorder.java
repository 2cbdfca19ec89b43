/*
 * Samples GC activity over each visit to a page and saves the result to PageGCEntityCache. start
 * creates or reuses one MemorySampler for a page id in recorders. stop removes that sampler and
 * drops the data if the page was visible for 1000 or less. Otherwise it stops the sampler, takes a
 * snapshot and posts the save to the handler thread. Calls must come as start/stop pairs for each
 * page id: a stop with no start only logs, and a second start on the same id restarts the existing
 * sampler.
 */
package com.zhihu.android.apm.page;

import android.os.Handler;
import android.util.LongSparseArray;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.memory.MemorySampler;
import com.zhihu.android.apm.memory.PageGcSnapshot;
import com.zhihu.android.apm.log.AppLog;
import com.zhihu.android.apm.page.db.PageGCEntity;
import com.zhihu.android.apm.page.db.PageGCEntityCache;

/**
 * 负责 gc 记录的内部逻辑
 */
public class PageGcRecorder {

    // 采样器，每个采样器只对应一条记录，所以存在多个，比较占用内存。
    private LongSparseArray<MemorySampler> recorders = new LongSparseArray<>();

    // 记录的线程
    private final Handler handler;

    private PageGcRecorder() {
        // Saves run on the shared ApmContext looper, not on the caller's thread.
        this.handler = new Handler(ApmContext.getLooper());
    }

    private static class PageGcRecorderHolder {
        /**
         * The holder class loads on the first getInstance call, so class initialization creates
         * the single instance lazily and only once.
         */
        private static PageGcRecorder INSTANCE = new PageGcRecorder();
    }

    public static PageGcRecorder getInstance() {
        return PageGcRecorderHolder.INSTANCE;
    }

    /**
     * 开始记录
     *
     * @param pageId 页面一次对应的主键
     */
    public void start(final long pageId) {
        // 第一次创新建目标内存标记
        MemorySampler gcRecorder = recorders.get(pageId);
        if (gcRecorder == null) {
            gcRecorder = new MemorySampler();
            recorders.put(pageId, gcRecorder);
        }

        gcRecorder.start();
    }

    /**
     * 停止记录
     *
     * @param pageId 页面一次对应的主键
     */
    public void stop(final long pageId, long visibleDuration) {
        final MemorySampler gcRecorder = recorders.get(pageId);
        // The entry is removed before any check, so each stop ends it whether the data is saved,
        // discarded or invalid.
        recorders.remove(pageId);
        if (gcRecorder == null) {
            AppLog.logInfo("On PageGcRecorder stop, start() and stop() not in pairs invoke.");
            return;
        }

        if (visibleDuration <= 1000) {
            AppLog.logInfo("Visible time is too short");
            gcRecorder.discard();
            return;
        }

        gcRecorder.stop();
        final PageGcSnapshot data = gcRecorder.takeSnapshot();
        if (data != null && data.isValid()) {
            AppLog.logDebug("On gc info::" + data);
            handler.post(() -> saveGcRecord(pageId, data));
        } else {
            AppLog.logInfo("On PageGcRecorder stop, provider hasn't snapshot!");
        }
    }


    private static void saveGcRecord(long pageId, PageGcSnapshot data) {
        PageGCEntity gc = new PageGCEntity();
        gc.setPageId(pageId);
        gc.setBlockGcCount(data.getBlockGcCount());
        gc.setBlockGcTime(data.getBlockGcTime());
        gc.setGcCount(data.getGcCount());
        gc.setGcTime(data.getGcTime());
        PageGCEntityCache.getInstance().add(gc);
    }
}
