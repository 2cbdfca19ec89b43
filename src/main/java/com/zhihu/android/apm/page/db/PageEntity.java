/*
 * Plain data holder for one page visibility record: the page id, its class name and how long it
 * was visible. The id field has no setter, so it keeps its default 0 unless set elsewhere, and
 * toString leaves it out.
 */
package com.zhihu.android.apm.page.db;

public class PageEntity {

    private long id;

    private long pageId;

    private String pageClassName;

    private long visibleDuration;

    public long getId() {
        return id;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public long getVisibleDuration() {
        return visibleDuration;
    }

    public void setVisibleDuration(long visibleDuration) {
        this.visibleDuration = visibleDuration;
    }

    @Override
    public String toString() {
        return "PageEntity{" +
                "pageId=" + pageId +
                ", pageClassName='" + pageClassName + '\'' +
                ", visibleDuration=" + visibleDuration +
                '}';
    }

    public String getPageClassName() {
        return pageClassName;
    }

    public void setPageClassName(String pageClassName) {
        this.pageClassName = pageClassName;
    }
}
