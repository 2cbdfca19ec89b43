/*
 * Reports the current process's total PSS from Debug.MemoryInfo, either in kB or scaled.
 */
package com.zhihu.android.data.analytics.device;

import android.content.Context;
import android.os.Debug;

public class MemoryUsage {

    public static long getMemoryUsageBytes(Context context) {
        // Scales by 1000, so 2048 kB becomes 2,048,000, and the -1 failure value becomes -1000.
        return getTotalPssKb(context) * 1000;
    }

    public static long getTotalPssKb(Context context) {
        int totalPss;
        try {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
            totalPss = memoryInfo.getTotalPss();
        } catch (Exception e) {
            return -1;
        }

        return totalPss;
    }
}
