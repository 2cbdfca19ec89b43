/*
 * Row of the PageCreateEntity table, holding a page id and its create duration; id has no setter
 * and defaults to 0, which the insert turns into an id assigned by SQLite.
 */
package com.zhihu.android.apm.page.db;

public class PageCreateEntity {

    private long id;

    private long pageId;
    private long createDuration;

    public long getId() {
        return id;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public long getCreateDuration() {
        return createDuration;
    }

    public void setCreateDuration(long createDuration) {
        this.createDuration = createDuration;
    }

    @Override
    public String toString() {
        return "PageEntity{" +
                "pageId=" + pageId +
                ", createDuration=" + createDuration +
                '}';
    }
}
