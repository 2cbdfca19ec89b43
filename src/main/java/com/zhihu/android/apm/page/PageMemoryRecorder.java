/*
 * Takes a memory snapshot when a page is shown and stores it as a PageMemoryEntity. record only
 * posts to the ApmContext looper, and recordInternal runs there, so only that thread touches
 * lastRecordTime and lastSnapshot. Calls less than 200 ms apart reuse the previous snapshot.
 */
package com.zhihu.android.apm.page;

import android.os.Handler;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.memory.LogFileSampler;
import com.zhihu.android.apm.memory.MemorySnapshot;
import com.zhihu.android.apm.log.AppLog;
import com.zhihu.android.apm.page.db.PageMemoryEntity;
import com.zhihu.android.apm.page.db.PageMemoryEntityCache;

/**
 * 负责内存快照记录的内部逻辑。
 */
public class PageMemoryRecorder {

    private final Handler handler;

    private final LogFileSampler memoryProvider;

    private long lastRecordTime = 0;

    private MemorySnapshot lastSnapshot;

    private PageMemoryRecorder() {
        this.handler = new Handler(ApmContext.getLooper());
        this.memoryProvider = new LogFileSampler();
    }

    private static class PageMemoryRecorderHolder {
        private static PageMemoryRecorder INSTANCE = new PageMemoryRecorder();
    }

    public static PageMemoryRecorder getInstance() {
        return PageMemoryRecorderHolder.INSTANCE;
    }


    /**
     * 记录数据
     *
     * @param pageId 页面一次对应的主键
     */
    public void record(final long pageId) {
        handler.post(() -> recordInternal(pageId));
    }


    private void recordInternal(final long pageId) {
        final long curRecordTime = System.currentTimeMillis();
        // lastRecordTime starts at 0, so the first call always samples. For example, calls at 1000
        // and 1150 differ by 150, so the second call reuses the first snapshot.
        if (curRecordTime - lastRecordTime > 200) {
            lastSnapshot = memoryProvider.sample();
            lastRecordTime = curRecordTime;
        } else {
            AppLog.logInfo("内存获取太频繁，使用上一次的数据");
        }

        final PageMemoryEntity memory = new PageMemoryEntity();
        memory.setPageId(pageId);
        // Casting to float before dividing gives a fraction rather than integer division: 300 free
        // of 1200 total gives 0.25, and a totalBytes of 0 yields NaN or Infinity rather than
        // throwing.
        memory.setTotalFreePercent((float) lastSnapshot.freeBytes / lastSnapshot.totalBytes);
        memory.setAppTotalUsed(lastSnapshot.appTotalUsed);
        memory.setAppJavaHeapUsed(lastSnapshot.appJavaHeapUsed);
        memory.setAppNativeHeapUsed(lastSnapshot.appNativeHeapUsed);
        PageMemoryEntityCache.getInstance().add(memory);
    }
}
