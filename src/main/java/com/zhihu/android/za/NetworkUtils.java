/*
 * Static helpers that read connectivity and radio details from Android system services for the
 * network part of each log entry. The wifi check and the general connectivity check store their
 * last answer and its time in static fields. Repeated calls inside a time window can skip the
 * system query. The other helpers query every time and turn failures into null or Unknown.
 */
package com.zhihu.android.za;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.zhihu.za.proto.MobileNetwork;

class NetworkUtils {
    /**
     * Time of the last real wifi query and its result; shared by all callers without locking, and
     * 0 at start so the first call always queries.
     */
    private static long wifiCheckTime;
    private static boolean wifiCached;
    /**
     * Same pair for the general connectivity check.
     */
    private static long networkCheckTime;
    private static boolean networkCached;

    /**
     * Maps each listed telephony network type constant onto the matching proto enum value. Any
     * unlisted constant gives Unknown. A SecurityException thrown by the platform while reading
     * the type also gives Unknown.
     */
    public static MobileNetwork.Type getMobileNetworkType(Context context) {
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getNetworkType()) {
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
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return MobileNetwork.Type.HSPAP;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return MobileNetwork.Type.IDEN;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return MobileNetwork.Type.LTE;

                case TelephonyManager.NETWORK_TYPE_GSM:
                    return MobileNetwork.Type.GSM;

                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return MobileNetwork.Type.TD_SCDMA;

                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return MobileNetwork.Type.IWLAN;

                default:
                    return MobileNetwork.Type.Unknown;
            }
        } catch (SecurityException exception) {
            return MobileNetwork.Type.Unknown;
        }
    }

    /**
     * Returns null for a null manager and for any exception, such as missing connection info.
     */
    public static String getWifiBssid(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                return wifiManager.getConnectionInfo().getBSSID();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Has no null check on the manager; a null service throws inside the try and the catch turns
     * it into null.
     */
    public static String getWifiSsid(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getSSID();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the registered operator name; only a SecurityException is turned into null.
     */
    public static String getCarrierName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getNetworkOperatorName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * With useCache, a result younger than 30 s is returned without a system query. Math.abs makes
     * a clock moved backwards still count as a gap. Example: checked at t=100000 ms, a cached call
     * at t=120000 sees 20000 < 30000 and returns the stored value, while one at t=131000 queries
     * again. Without useCache the query always runs and refreshes the stored pair.
     */
    public static boolean isWifiConnected(Context context, boolean useCache) {
        long now = System.currentTimeMillis();
        long interval = Math.abs(now - wifiCheckTime);

        if (useCache && interval < 30000) {
            return wifiCached;
        }

        boolean isWifi = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Counts as wifi only when an active network exists, is connected and has wifi type.
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            isWifi = true;
        }

        wifiCheckTime = now;
        wifiCached = isWifi;
        return isWifi;
    }

    /**
     * Same caching as the wifi check but with a 60 s window.
     */
    public static boolean isNetworkConnected(Context context, boolean useCache) {
        long now = System.currentTimeMillis();
        long interval = Math.abs(now - networkCheckTime);

        if (useCache && interval < 60000) {
            return networkCached;
        }

        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {
                isConnected = true;
            }
            networkCheckTime = now;
            networkCached = isConnected;
            return isConnected;
        } catch (NullPointerException e) {
            return true;
        }
    }
}
