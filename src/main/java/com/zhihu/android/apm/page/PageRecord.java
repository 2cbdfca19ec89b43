package com.zhihu.android.apm.page;

import android.os.SystemClock;

/**
 * Timings of one page instance: create to first resume (once), and each show to hide.
 */
class PageRecord {
    private String pageClassName;
    private long pageId;
    private long createTime;
    private long createDuration = -1;
    private long showTime = -1;
    private long visibleDuration;

    void init(String pageClassName, long pageId) {
        this.pageClassName = pageClassName;
        this.pageId = pageId;
        this.createTime = SystemClock.elapsedRealtime();
    }

    /**
     * Only the first resume after create closes the create duration.
     */
    boolean canResume() {
        return createDuration < 0;
    }

    void markResumed() {
        createDuration = SystemClock.elapsedRealtime() - createTime;
    }

    void markShown() {
        showTime = SystemClock.elapsedRealtime();
    }

    /**
     * A hide counts only after a show that no hide has closed yet.
     */
    boolean canHide() {
        return showTime >= 0;
    }

    void markHidden() {
        visibleDuration = SystemClock.elapsedRealtime() - showTime;
        showTime = -1;
    }

    String getPageClassName() {
        return pageClassName;
    }

    long getPageId() {
        return pageId;
    }

    long getCreateDuration() {
        return createDuration;
    }

    long getVisibleDuration() {
        return visibleDuration;
    }
}
