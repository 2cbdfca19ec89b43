/*
 * Read-only record of traffic tagged with a type and a page id: bytes received and sent, a
 * timestamp and a row key. TrafficDaoImpl reads its getters when binding a row.
 */
package com.zhihu.android.apm.traffic.db;

public class TrafficEntity {

    private long id;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 流量类型
     */
    private String type;

    /**
     * 接收的字节数
     */
    private long rx;

    /**
     * 发送的字节数
     */
    private long tx;

    private long pageId;

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public long getRx() {
        return rx;
    }

    public long getTx() {
        return tx;
    }

    public long getPageId() {
        return pageId;
    }
}
