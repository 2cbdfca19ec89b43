/*
 * Keeps one ReentrantReadWriteLock per absolute file path for the life of the process. Whole files
 * are read under that path's read lock, so several readers of one path can proceed together but
 * not while the write lock is held.
 */
package com.zhihu.android.net.cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class FileLocks {

    private static final Map<String, ReadWriteLock> locks = new HashMap<>();

    static byte[] readBytes(File file) {
        try {
            // Waits at most 5000 ms; on timeout it returns null without having to unlock.
            if (readLock(file).tryLock(5000, TimeUnit.MILLISECONDS)) {
                CacheLog.log("lock read " + file.getName());
                if (file.exists()) {
                    try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                        long length = raf.length();
                        // Byte arrays are indexed by int, so files of Integer.MAX_VALUE bytes or
                        // more are rejected instead of being truncated by the cast below.
                        if (length >= Integer.MAX_VALUE) {
                            throw new IOException("File size(" + length + ") >= 2 GB");
                        } else {
                            byte[] result = new byte[(int) length];
                            raf.readFully(result);
                            return result;
                        }
                    } catch (IOException e) {
                        CacheLog.logError(e, "read bytes failed " + file.getName());
                    } finally {
                        CacheLog.log("unlock read lock" + file.getName());
                        readLock(file).unlock();
                    }
                } else {
                    CacheLog.log("file not exists " + file.getAbsolutePath());
                    CacheLog.log("unlock read " + file.getName());
                    // The missing-file branch lies outside the try block, so it releases the lock
                    // itself.
                    readLock(file).unlock();
                }
            } else {
                CacheLog.log("get read Lock Failed " + file.getName());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            CacheLog.logError(e, "get read lock interrupted " + file.getName());
        }
        return null;
    }

    static Lock readLock(File file) {
        return getLock(file).readLock();
    }

    /**
     * Synchronized on the class, so two threads asking about a new path get the same lock object;
     * entries are never removed.
     */
    synchronized static ReadWriteLock getLock(File file) {
        ReadWriteLock lock = locks.get(file.getAbsolutePath());
        if (lock == null) {
            lock = new ReentrantReadWriteLock();
            locks.put(file.getAbsolutePath(), lock);
        }
        return lock;
    }
}
