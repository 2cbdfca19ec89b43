/*
 * Maps the SIM operator code reported by TelephonyManager to one of the four int constants below.
 */
package com.zhihu.android.app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The mobile operator of the SIM card.
 */
public class ServiceProvider {
    public static final int UNKNOWN = 0;
    public static final int CHINA_MOBILE = 1;
    public static final int CHINA_UNICOM = 2;
    public static final int CHINA_TELECOM = 3;

    /**
     * Returns one of the constants. Each operator string is matched exactly against the fixed
     * codes in the switch.
     */
    public static int getProviderType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager gives a null operator, and so UNKNOWN.
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46007":
                return CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CHINA_TELECOM;
            // Any code not listed, including an empty string, gives UNKNOWN.
            default:
                return UNKNOWN;
        }
    }
}
