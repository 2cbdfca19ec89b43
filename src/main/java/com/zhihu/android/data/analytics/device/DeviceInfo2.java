/*
 * Collects device facts for analytics: data-partition size, total RAM and CPU model parsed from
 * /proc files, CPU word size, a check for su binaries, screen size in pixels and the telephony
 * device id. The methods are independent, and most turn failures into a fallback such as 0, null
 * or false.
 */
package com.zhihu.android.data.analytics.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo2 {

    public static long getStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long storageSize = 0;
        // API 18 added the long getters. The older int getters are cast to long before
        // multiplying, so the product does not overflow int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            storageSize = stat.getBlockSizeLong() * stat.getBlockCountLong();
        } else {
            storageSize = (long) stat.getBlockSize() * (long) stat.getBlockCount();
        }

        // Bytes are divided by 1024, so the result is in KiB.
        return storageSize / 1024;
    }

    public static long getTotalMemory() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            // The first meminfo line looks like "MemTotal:  3891428 kB". Splitting on whitespace
            // puts the kB figure at index 1.
            return Integer.valueOf(reader.readLine().split("\\s+")[1]);
        } catch (Exception e) {
            Log.e("ZA1", "io error", e);
            // Any read or parse failure, including a null first line, reports 0.
            return 0;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ZA1", "io error", e);
                }
            }
        }
    }

    public static String getCpuModel() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            // Keeps everything after the first colon and the whitespace that follows it, so
            // "Processor\t: X rev 4" gives "X rev 4". A first line with no colon throws and falls
            // through to null.
            return reader.readLine().split(":\\s+", 2)[1];
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public static int getCpuBits() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any 64-bit ABI in the list means 64. Before API 21 the list does not exist and 32 is
            // assumed.
            return Build.SUPPORTED_64_BIT_ABIS.length > 0 ? 64 : 32;
        } else {
            return 32;
        }
    }

    public static boolean isRooted() {
        try {
            return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        } catch (Exception e) {
        }
        return false;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (SecurityException e) {
            // Without the phone-state permission the call throws SecurityException, and null is
            // returned.
            e.printStackTrace();
        }

        return null;
    }
}
