/*
 * Plain data holder for one garbage-collection summary tied to a page id: how many collections
 * ran, how many of them blocked, and the total and blocking times. The DAO binds every field,
 * including id, as a 64-bit integer. The id field has no setter, so it stays 0, and the insert
 * statement turns that 0 into NULL.
 */
package com.zhihu.android.apm.page.db;

public class PageGCEntity {

    private long id;
    private long pageId;
    private int gcCount;
    private int blockGcCount;
    private int gcTime;
    private int blockGcTime;

    public long getId() {
        return id;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public int getGcCount() {
        return gcCount;
    }

    public void setGcCount(int gcCount) {
        this.gcCount = gcCount;
    }

    public int getBlockGcCount() {
        return blockGcCount;
    }

    public void setBlockGcCount(int blockGcCount) {
        this.blockGcCount = blockGcCount;
    }

    public int getGcTime() {
        return gcTime;
    }

    public void setGcTime(int gcTime) {
        this.gcTime = gcTime;
    }

    public int getBlockGcTime() {
        return blockGcTime;
    }

    public void setBlockGcTime(int blockGcTime) {
        this.blockGcTime = blockGcTime;
    }

    @Override
    public String toString() {
        return "PageGCEntity{" +
                "pageId=" + pageId +
                ", gcCount=" + gcCount +
                ", blockGcCount=" + blockGcCount +
                ", gcTime=" + gcTime +
                ", blockGcTime=" + blockGcTime +
                '}';
    }
}
