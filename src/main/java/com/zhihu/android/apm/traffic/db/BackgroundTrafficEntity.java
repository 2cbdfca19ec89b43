/*
 * Record of traffic tied to a URL and page name: bytes received and sent, network type, a
 * timestamp and a row key. It is read only through its getters, which BackgroundTrafficDaoImpl
 * uses when binding.
 */
package com.zhihu.android.apm.traffic.db;

public class BackgroundTrafficEntity {

    /**
     * A value of 0 is inserted as NULL, which lets the database assign the key.
     */
    private long id;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * url
     */
    private String url;

    /**
     * 页面名
     */
    private String pageName;

    /**
     * 网络类型
     */
    private String networkType;

    /**
     * 接收的字节数
     */
    private long rx;

    /**
     * 发送的字节数
     */
    private long tx;

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * May return null, as may getUrl and getPageName; each is stored in a nullable TEXT column.
     */
    public String getNetworkType() {
        return networkType;
    }

    public long getRx() {
        return rx;
    }

    public long getTx() {
        return tx;
    }

    public String getUrl() {
        return url;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Includes every field, with id last.
     */
    @Override
    public String toString() {
        return "BackgroundTrafficEntity{" +
                "timestamp=" + timestamp +
                ", url='" + url + '\'' +
                ", pageName='" + pageName + '\'' +
                ", networkType='" + networkType + '\'' +
                ", rx=" + rx +
                ", tx=" + tx +
                ", id=" + id +
                '}';
    }
}
