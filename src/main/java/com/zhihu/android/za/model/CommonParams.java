/*
 * Holds process-wide identifiers and sync timestamps as mutable statics; BaseInfoEnricher and
 * DeviceInfoEnricher copy them into each log entry when a batch is built.
 */
package com.zhihu.android.za.model;

public class CommonParams {

    public static String shumengDeviceId;

    public static String runtimeId;

    public static Long serverSyncTimestamp;

    public static Long clientSyncTimestamp;

    public static String localClientId;

    public static String imei;

    public static void setServerSyncTimestamp(long time) {
        serverSyncTimestamp = time;
    }

    public static void setClientSyncTimestamp(long time) {
        clientSyncTimestamp = time;
    }
}
