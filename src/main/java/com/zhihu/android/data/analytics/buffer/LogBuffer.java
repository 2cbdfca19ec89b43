/*
 * Base for the log buffers: enqueue appends entries to a pending queue that subclasses drain in
 * flush, which an interval started in the constructor calls every five seconds. PageShow, CardShow
 * and Event entries are also dispatched to ModelDispatcher, the listener is notified for each
 * added entry, and the latest 64 PageShow entries are kept.
 */
package com.zhihu.android.data.analytics.buffer;

import com.zhihu.android.za.model.ModelDispatcher;
import com.zhihu.za.proto.ZaLogEntry;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LogBuffer {

  /**
   * The most recent PageShow entries, at most 64.
   * */
  private final ConcurrentLinkedQueue<ZaLogEntry> recentPageShows = new ConcurrentLinkedQueue<>();

  private final AtomicInteger pageShowCount = new AtomicInteger(0);

  protected ConcurrentLinkedQueue<ZaLogEntry> pending = new ConcurrentLinkedQueue<>();
  protected final CompositeDisposable subscriptions = new CompositeDisposable();
  protected EntryListener listener;

  /**
   * The interval runs on an io thread; an exception thrown by flush reaches logError, which prints
   * it and ends the interval, so later ticks stop.
   */
  public LogBuffer(EntryListener listener) {
    // flush pending entries every 5 seconds
    subscriptions.add(
        Observable.interval(5, 5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(this::onTimerTick, LogBuffer::logError));

    this.listener = listener;
  }

  private void onTimerTick(Long tick) throws Exception {
    flush();
  }

  private static void logError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
  }

  public ZaLogEntry enqueue(ZaLogEntry entry) {
    if (entry == null) {
      return null;
    }

    if (entry.log_type == ZaLogEntry.LogType.PageShow
        || entry.log_type == ZaLogEntry.LogType.CardShow
        || entry.log_type == ZaLogEntry.LogType.Event) {
      ModelDispatcher.getInstance().dispatch(entry);
    }

    pending.add(entry);
    if (listener != null) {
      listener.onEntryAdded();
    }

    if (entry.log_type == ZaLogEntry.LogType.PageShow) {
      // Same cap scheme as Monitor entries: raise the count, and past 64 undo the raise and swap
      // out the oldest entry.
      if (pageShowCount.incrementAndGet() > 64) {
        pageShowCount.decrementAndGet();
        recentPageShows.poll();
        recentPageShows.add(entry);
      } else {
        recentPageShows.add(entry);
      }

    }
    return entry;
  }

  abstract void flush();
}
