/*
 * One stored log row: a database id, its timestamp, the encoded entry bytes and the numeric log
 * type. An id of 0 lets insertion assign a fresh id, because ZaLogDaoImpl binds it through nullif.
 */
package com.zhihu.android.za.model.loghandler;

public class LogItem {
    private long id;
    private long timestamp;
    private byte[] data;
    private int logType;

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getId() {
        return id;
    }


    public void setId(long id) {
        this.id = id;
    }

}
