package com.zhihu.android.data.analytics.db;

/**
 * One row of the ZALog table: the autoincrement id (0 until stored), the time it was saved and
 * the encoded ZaLogEntry bytes.
 */
public class ZaLogRecord {
    private long id;
    private long timeStamp;
    private byte[] data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
