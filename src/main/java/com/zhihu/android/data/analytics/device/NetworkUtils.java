/*
 * Reports network state for analytics: mobile radio type, Wi-Fi and general connectivity, Wi-Fi
 * BSSID and SSID, and operator name. Results are stored in static fields and reused while fresh,
 * judged by two shared timestamps. wifiCheckTime is set only by isWifiConnected and governs the
 * SSID cache for 30 s. networkCheckTime is set only by isNetworkConnected and governs the
 * network-type and operator caches for 60 s. The cached getters therefore reuse values only if the
 * matching connectivity check ran recently; otherwise they query the system again.
 */
package com.zhihu.android.data.analytics.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zhihu.za.proto.MobileNetwork;

public class NetworkUtils {

    private static long wifiCheckTime;
    private static boolean wifiConnected;
    private static String wifiSsid;

    private static long networkCheckTime;
    private static MobileNetwork.Type networkType;
    private static String operatorName;
    private static boolean networkConnected;

    public static MobileNetwork.Type getNetworkType(Context context) {
        // Reuses the stored type only if isNetworkConnected ran within the last minute. This
        // method never updates networkCheckTime itself.
        if (networkType != null && isWithin(System.currentTimeMillis(), networkCheckTime, 60000)) {
            return networkType;
        }

        networkType = detectMobileNetworkType(context);
        return networkType;
    }

    public static MobileNetwork.Type detectMobileNetworkType(Context context) {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
            // Each code maps one-to-one onto the proto enum. Any code not listed, a missing
            // service or a thrown error ends as Unknown.
            int typeInt = telephonyManager.getNetworkType();

            switch (typeInt) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return MobileNetwork.Type.CDMA_1xRTT;

                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return MobileNetwork.Type.CDMA;

                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return MobileNetwork.Type.EDGE;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return MobileNetwork.Type.EVDO_0;

                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return MobileNetwork.Type.EVDO_A;

                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return MobileNetwork.Type.GPRS;

                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return MobileNetwork.Type.HSDPA;

                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return MobileNetwork.Type.HSPA;

                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return MobileNetwork.Type.HSUPA;

                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return MobileNetwork.Type.UMTS;

                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return MobileNetwork.Type.EHRPD;

                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return MobileNetwork.Type.EVDO_B;

                case TelephonyManager.NETWORK_TYPE_LTE:
                    return MobileNetwork.Type.LTE;

                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return MobileNetwork.Type.HSPAP;

                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return MobileNetwork.Type.IDEN;

                case TelephonyManager.NETWORK_TYPE_GSM:
                    return MobileNetwork.Type.GSM;

                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return MobileNetwork.Type.TD_SCDMA;

                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return MobileNetwork.Type.IWLAN;
            }
        } catch (Throwable throwable) {
        }

        return MobileNetwork.Type.Unknown;
    }

    public static boolean isWifiConnected(Context context, boolean useCache) {
        long now = System.currentTimeMillis();
        // useCache=false forces a fresh query. With the cache on, a check 20 s ago is reused and
        // one 31 s ago is refreshed.
        if (!useCache || !isWithin(now, wifiCheckTime, 30000)) {
            ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            // True only when an active network exists, is connected and is Wi-Fi, so an active
            // mobile connection gives false.
            wifiConnected = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
            wifiCheckTime = now;
        }

        return wifiConnected;
    }

    public static boolean isNetworkConnected(Context context, boolean useCache) {
        long now = System.currentTimeMillis();
        if (!useCache || !isWithin(now, networkCheckTime, 60000)) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();

                networkConnected = info != null && info.isConnected();
                networkCheckTime = now;
            } catch (NullPointerException e){
                return true;
            }
        }

        return networkConnected;
    }

    public static String getWifiBssid(Context context) {
        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo info =  wifiManager.getConnectionInfo();
                return info.getBSSID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getWifiSsid(Context context) {
        // The value is fresh only while isWifiConnected ran within the last 30 s. Because of the
        // null check, a stored null is never reused.
        if (wifiSsid != null && isWithin(System.currentTimeMillis(), wifiCheckTime, 30000)) {
            return wifiSsid;
        }

        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            wifiSsid = info.getSSID();

            return wifiSsid;
        } catch (Exception e) {
        }

        return null;
    }

    public static String getOperatorName(Context context) {
        // An empty or null stored name is always re-queried, even inside the 60 s window.
        if (!TextUtils.isEmpty(operatorName) && isWithin(System.currentTimeMillis(), networkCheckTime, 60000)) {
            return operatorName;
        }

        try {
            TelephonyManager manager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
            operatorName = manager.getNetworkOperatorName();
            return operatorName;
        } catch (Throwable throwable) {
        }

        return null;
    }
    
    private static boolean isWithin(long now, long checkTime, long intervalInMs) {
        // Uses a plain difference: with now 100000, a check at 50000 and an interval of 60000,
        // 50000 < 60000 counts as fresh. A checkTime of 0, meaning never checked, is stale for any
        // realistic clock.
        return now - checkTime < intervalInMs;
    }
}
