package com.zhihu.android.app.util;

/**
 * IP address helpers.
 */
public class IpUtils {

    /**
     * The IPv4 address "a.b.c.d" as the number a*2^24 + b*2^16 + c*2^8 + d; 0 for anything else.
     */
    public static long toLong(String ip) {
        if (ip == null) {
            return 0;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return 0;
        }
        long value = 0;
        try {
            for (String part : parts) {
                int octet = Integer.parseInt(part);
                if (octet < 0 || octet > 255) {
                    return 0;
                }
                value = (value << 8) | octet;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return value;
    }
}
