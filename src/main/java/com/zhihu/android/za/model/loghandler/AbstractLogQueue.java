/*
 * Holds entries in a lock-free queue that a subclass must assign before use; enqueue ignores null
 * and returns the entry it added.
 */
package com.zhihu.android.za.model.loghandler;

import com.zhihu.za.proto.ZaLogEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

abstract class AbstractLogQueue {
    protected ConcurrentLinkedQueue<ZaLogEntry> queue;

    public ZaLogEntry enqueue(ZaLogEntry entry) {
        if (entry == null) {
            return null;
        }
        queue.add(entry);
        return entry;
    }

}
