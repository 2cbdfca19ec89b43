/*
 * Plain data holder for one memory snapshot tied to a page id: the share of memory that is free,
 * as a float, and the app's total, Java heap and native heap usage, as longs. The DAO stores
 * totalFreePercent with bindDouble and every other field with bindLong. The id field has no
 * setter, so it stays 0, which the insert turns into NULL, and toString leaves it out.
 */
package com.zhihu.android.apm.page.db;

public class PageMemoryEntity {
    private long id;

    private long pageId;
    private float totalFreePercent;
    private long appTotalUsed;
    private long appJavaHeapUsed;
    private long appNativeHeapUsed;

    public long getId() {
        return id;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public float getTotalFreePercent() {
        return totalFreePercent;
    }

    public void setTotalFreePercent(float totalFreePercent) {
        this.totalFreePercent = totalFreePercent;
    }

    public long getAppTotalUsed() {
        return appTotalUsed;
    }

    public void setAppTotalUsed(long appTotalUsed) {
        this.appTotalUsed = appTotalUsed;
    }

    public long getAppJavaHeapUsed() {
        return appJavaHeapUsed;
    }

    public void setAppJavaHeapUsed(long appJavaHeapUsed) {
        this.appJavaHeapUsed = appJavaHeapUsed;
    }

    public long getAppNativeHeapUsed() {
        return appNativeHeapUsed;
    }

    public void setAppNativeHeapUsed(long appNativeHeapUsed) {
        this.appNativeHeapUsed = appNativeHeapUsed;
    }

    @Override
    public String toString() {
        return "PageMemoryEntity{" +
                "pageId=" + pageId +
                ", totalFreePercent=" + totalFreePercent +
                ", appTotalUsed=" + appTotalUsed +
                ", appJavaHeapUsed=" + appJavaHeapUsed +
                ", appNativeHeapUsed=" + appNativeHeapUsed +
                '}';
    }
}
