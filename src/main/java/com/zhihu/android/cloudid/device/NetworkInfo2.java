/*
 * Reads network details for the device: the wlan0 hardware address, the carrier name and the
 * network country code. All three are static and independent, so they can be called in any order.
 * Telephony lookups report failures by returning null. The MAC lookup first checks a privacy
 * service from the registry.
 */
package com.zhihu.android.cloudid.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zhihu.android.inter.PrivacyOperateInterface;
import com.zhihu.android.module.ServiceRegistry;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkInfo2 {


    private static long macCheckTime = 0;
    private static boolean macChecked = false;


    private static long operatorCheckTime = 0;
    private static boolean operatorChecked = false;

    public static String getMacAddress() {
        PrivacyOperateInterface privacyOperateInterface = ServiceRegistry.getInstance(PrivacyOperateInterface.class);
        // When the registered privacy service reports state 0, no interface is read and an empty
        // string comes back. With no service registered, the lookup goes ahead.
        if (privacyOperateInterface != null && privacyOperateInterface.getPrivacyOperateState() ==0){
            return "";
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                // Interfaces with no hardware address, such as loopback, are skipped before any
                // formatting.
                if (hardwareAddress == null || hardwareAddress.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : hardwareAddress) {
                    // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and
                    // 0xFF build "0A:FF:", and the trailing colon is then removed to give "0A:FF".
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                String mac = builder.toString();
                // Only the interface named wlan0 is returned; addresses built for other interfaces
                // are dropped. If no wlan0 is found, or the enumeration throws, the result is null
                // rather than "".
                if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    return mac;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getOperatorName(Context context) {
        String operator = null;
        try {
            // A missing telephony service makes tm null; that NullPointerException is caught and
            // null is returned.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tm.getNetworkOperatorName();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return operator;
    }



    public static String getCountryIso(Context context) {
        try {
            // Only SecurityException is caught here; other runtime failures reach the caller.
            TelephonyManager tp = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tp.getNetworkCountryIso();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
