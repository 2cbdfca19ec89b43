/*
 * Takes a MemorySnapshot of the app's Java and native heaps and of the device's memory. collect
 * turns a fresh snapshot into the one-line memory section of the ANR report. Every call reads
 * anew, and nothing is kept between calls.
 */
package com.zhihu.android.apm.memory;

import android.os.Debug;

import com.zhihu.android.apm.core.Collector;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads device memory from /proc/meminfo and the app's Java and native heap use from the runtime.
 */
public class LogFileSampler implements Collector {

    public MemorySnapshot sample() {
        MemorySnapshot snapshot = new MemorySnapshot();
        Runtime runtime = Runtime.getRuntime();
        // Java heap in use is what the runtime has reserved minus the free part of that
        // reservation.
        snapshot.appJavaHeapUsed = runtime.totalMemory() - runtime.freeMemory();
        snapshot.appNativeHeapUsed = Debug.getNativeHeapAllocatedSize();
        snapshot.appTotalUsed = snapshot.appJavaHeapUsed + snapshot.appNativeHeapUsed;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines read like "MemTotal:  3906124 kB".
                String[] parts = line.split("\\s+");
                if (parts.length < 2) {
                    continue;
                }
                if ("MemTotal:".equals(parts[0])) {
                    // meminfo counts in kibibytes, so 3906124 kB becomes 3906124 * 1024 =
                    // 3999870976 bytes.
                    snapshot.totalBytes = Long.parseLong(parts[1]) * 1024;
                } else if ("MemAvailable:".equals(parts[0])) {
                    // freeBytes holds MemAvailable, not MemFree. If the file has no such line, it
                    // stays 0.
                    snapshot.freeBytes = Long.parseLong(parts[1]) * 1024;
                }
            }
        } catch (Exception e) {
            // Any failure, whether an unreadable file or a number that will not parse, drops
            // whatever was read and falls back to the Java heap limit and the room left under it.
            snapshot.totalBytes = runtime.maxMemory();
            snapshot.freeBytes = runtime.maxMemory() - snapshot.appJavaHeapUsed;
        }
        return snapshot;
    }

    /**
     * The memory section of the ANR report.
     */
    @Override
    public String collect() {
        MemorySnapshot snapshot = sample();
        return "memory: total=" + snapshot.totalBytes + " free=" + snapshot.freeBytes
                + " app=" + snapshot.appTotalUsed + " java_heap=" + snapshot.appJavaHeapUsed
                + " native_heap=" + snapshot.appNativeHeapUsed;
    }
}
