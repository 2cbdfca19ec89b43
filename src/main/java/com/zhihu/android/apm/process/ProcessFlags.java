/*
 * Maps a path to a code, and keeps a per-path entry recording which key currently holds that path.
 * The static block runs init and then fixes disabled for good whenever either map is empty; while
 * disabled, getCode returns -1 and setFlag does nothing.
 */
package com.zhihu.android.apm.process;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 管理监控的流程开启结束的标志，防止单个流程启动第二次
 */

public class ProcessFlags {

    private static final Map<String, Integer> codes = new HashMap<>();

    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private static final Map<String, FlagEntry> entries = new HashMap<>();

    private static final boolean disabled;

    private static class FlagEntry {
        boolean flag = false;

        String key = null;

        /**
         * Only the first setter claims the entry, and only that same key can release it: "a" sets,
         * then a set or clear from "b" is ignored, then a clear from "a" frees it.
         */
        void update(String key, boolean action) {
            if (action) {
                if (this.key == null) {
                    flag = true;
                    this.key = key;
                }
            } else {
                if (this.key != null && this.key.equals(key)) {
                    flag = false;
                    this.key = null;
                }
            }
        }
    }

    static {
        init();
        disabled = codes.isEmpty() || entries.isEmpty();
    }

    private static void init() {
    }

    public static int getCode(String path) {
        if (disabled) {
            return -1;
        }

        Integer v = codes.get(path);
        return v != null ? v : -1;
    }

    public static void setFlag(String key, String path, boolean action) {
        if (disabled) {
            return;
        }

        // The entry lookup and update happen under the write lock so that concurrent set and clear
        // calls on one path are serialized.
        lock.writeLock().lock();
        FlagEntry entry = entries.get(path);
        if (entry != null) {
            entry.update(key, action);
        }
        lock.writeLock().unlock();
    }
}
