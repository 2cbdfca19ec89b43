package com.zhihu.android.apm.cpu;

import com.zhihu.android.apm.core.SampleItem;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Device and app CPU use over the sampling window, from the jiffies in /proc/stat and
 * /proc/self/stat.
 */
public class CpuSampler implements SampleItem {
    private long[] startValues;
    private long[] stopValues;

    @Override
    public void start() {
        startValues = read();
        stopValues = null;
    }

    @Override
    public void stop() {
        if (startValues != null) {
            stopValues = read();
        }
    }

    @Override
    public int getDelayMillis() {
        return 1000;
    }

    /**
     * Null unless start and then stop read both files.
     */
    @Override
    public String collect() {
        if (startValues == null || stopValues == null) {
            return null;
        }
        long total = stopValues[0] - startValues[0];
        long idle = stopValues[1] - startValues[1];
        long app = stopValues[2] - startValues[2];
        if (total <= 0) {
            return null;
        }
        return "cpu: total=" + (total - idle) * 100 / total + "% app=" + app * 100 / total + "%";
    }

    /**
     * {total, idle, app} jiffies, or null when a file can't be read.
     */
    private static long[] read() {
        try (BufferedReader stat = new BufferedReader(new FileReader("/proc/stat"));
             BufferedReader self = new BufferedReader(new FileReader("/proc/self/stat"))) {
            // "cpu  user nice system idle iowait irq softirq ..."
            String[] cpu = stat.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < cpu.length; i++) {
                total += Long.parseLong(cpu[i]);
            }
            long idle = Long.parseLong(cpu[4]);
            // The fields after the parenthesised name; utime and stime are the 14th and 15th.
            String line = self.readLine();
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split("\\s+");
            long app = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
            return new long[]{total, idle, app};
        } catch (Exception e) {
            return null;
        }
    }
}
