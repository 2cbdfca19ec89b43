/*
 * Estimates system CPU load by sampling the aggregate counters on the first line of /proc/stat and
 * comparing them with the same monitor's previous sample. Each thread gets its own monitor through
 * the ThreadLocal, so the delta always runs from that thread's last call.
 */
package com.zhihu.android.data.analytics.device;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class CpuUsageMonitor {

    private static final ThreadLocal<CpuUsageMonitor> instances =
        new ThreadLocal<CpuUsageMonitor>() {
            @Override protected CpuUsageMonitor initialValue() {
                return createInstance();
            }

            protected CpuUsageMonitor createInstance() {
                return new CpuUsageMonitor();
            }
        };

    public static CpuUsageMonitor getInstance() {
        return instances.get();
    }

    private long prevTotal = 0;
    private long prevIdle = 0;
    private float usage = 0f;

    private CpuUsageMonitor() {
        super();
    }

    public float getUsage() {
        this.updateUsage();
        return usage;
    }

    private void updateUsage() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 8192)){
            String load = reader.readLine();
            // first line is "cpu  user nice system idle ...", the double space leaves an empty token at index 1
            String[] toks = Pattern.compile(" ").split(load);
            // Only user, nice, system and idle are read; later columns such as iowait are left out
            // of both sums.
            long currentUser = Long.parseLong(toks[2]);
            long currentNice = Long.parseLong(toks[3]);
            long currentSys = Long.parseLong(toks[4]);
            long currentIdle = Long.parseLong(toks[5]);

            long currentTotal = currentUser + currentNice + currentSys;

            // This is the busy share of the interval. For example, total 1000→1100 and idle
            // 3000→3300 gives 100/(100+300) = 0.25. On a thread's first call the baselines are
            // zero, so the figure covers all time since boot.
            usage = (currentTotal - prevTotal) * 1.0F / ((currentTotal - prevTotal) + (currentIdle - prevIdle));
            prevTotal = currentTotal;
            prevIdle = currentIdle;
        } catch (Throwable e) {
        }
    }

}
