/*
 * Plain holder for one fluency sample: a row key, a timestamp, an fps value and a page id. It is
 * filled through setters and read by FluencyDaoImpl when binding a row.
 */
package com.zhihu.android.apm.smoother.db;

public class FluencyEntity {

    /**
     * Bound as-is on insert. A value of 0 becomes NULL there, so the database picks the key.
     */
    private long id;

    private long timestamp;

    private int fps;

    private long pageId;

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    @Override
    public String toString() {
        // Leaves out id.
        return "FluencyEntity{" +
                "timestamp=" + timestamp +
                ", fps=" + fps +
                ", pageId=" + pageId +
                '}';
    }
}
