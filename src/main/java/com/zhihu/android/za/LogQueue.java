/*
 * Base for the in-memory log buffers. Producers call enqueue from any thread into a lock-free
 * queue. A periodic RxJava interval on the io scheduler calls the subclass's flush to drain it.
 * The timer starts as soon as an instance is constructed.
 */
package com.zhihu.android.za;

import com.zhihu.android.app.util.BuildFlags;
import com.zhihu.za.proto.ZaLogEntry;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

abstract class LogQueue {
    protected ConcurrentLinkedQueue<ZaLogEntry> queue = new ConcurrentLinkedQueue<>();
    protected final CompositeDisposable disposable = new CompositeDisposable();

    public LogQueue() {
        long delay = 5000;
        long interval = 5000;
        // Under Robolectric the first tick fires at once and then every 100 ms, so tests need not
        // wait; otherwise the first flush comes 5 s after construction and repeats every 5 s.
        if (BuildFlags.isRobolectric()) {
            delay = 0;
            interval = 100;
        }
        disposable.add(Observable.interval(delay, interval, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(this::onTick, LogQueue::logError));
    }

    private void onTick(Long tick) throws Exception {
        flush();
    }

    /**
     * An exception thrown by flush ends the interval subscription and arrives here, so no further
     * ticks run after it.
     */
    private static void logError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    abstract void flush();

    /**
     * A null entry is ignored and null returned; otherwise the same entry comes back after
     * queuing.
     */
    public ZaLogEntry enqueue(ZaLogEntry entry) {
        if (entry == null) {
            return null;
        }
        queue.add(entry);
        return entry;
    }

}
