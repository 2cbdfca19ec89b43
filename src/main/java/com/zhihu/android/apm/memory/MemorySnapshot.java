package com.zhihu.android.apm.memory;

/**
 * Device and app memory at one moment, in bytes.
 */
public class MemorySnapshot {
    public long totalBytes;
    public long freeBytes;
    public long appTotalUsed;
    public long appJavaHeapUsed;
    public long appNativeHeapUsed;
}
