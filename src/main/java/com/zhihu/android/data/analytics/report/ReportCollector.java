/*
 * Records problems found in analytics log entries for a debug report and raises a notification for
 * each one. validateEntry checks each ZaLogEntry on the computation scheduler. A PageShow or
 * CardShow with no view url is stored under a fixed key, and a PageShow that repeats the last
 * PageShow url while the recent flag is set is stored under a url-specific key. The map keeps one
 * message per key, so a repeated problem replaces its earlier text, and getValues hands a copy to
 * the report screen. A timer started by the constructor clears the recent flag every two seconds,
 * so the repeat window lasts from zero to two seconds.
 */
package com.zhihu.android.data.analytics.report;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.za.proto.ZaLogEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ReportCollector {

    public static enum LogLevel {
        ERROR, WARING
    }

    private static ReportCollector instance = null;
    /**
     * Keyed by problem kind. A later put with the same key overwrites the message, and all access
     * goes through synchronized methods on this object.
     */
    private HashMap<String, String> reportedItems = new HashMap<>();
    private Context appContext;
    /**
     * disposables is declared below, but field initializers run before this body, so it is
     * non-null when startResetTimer adds to it. The timer therefore runs for the singleton's whole
     * lifetime.
     */
    private ReportCollector() {
        appContext = ApplicationHolder.instance;
        startResetTimer();
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates the singleton on first use, checking again inside the lock so that threads racing on
     * the first call build only one collector.
     */
    public static final ReportCollector getInstance() {
        if (instance == null) {
            synchronized (ReportCollector.class) {
                if (instance == null) {
                    instance = new ReportCollector();
                }
            }
        }
        return instance;
    }


    /**
     * Returns a copy so the caller can iterate without holding the lock, and later puts do not
     * change what it holds.
     */
    public synchronized Collection<String> getValues() {
        return new ArrayList<>(reportedItems.values());
    }

    /**
     * A null key or value is dropped silently, and the level is not stored.
     */
    public synchronized void putEntry(LogLevel level, String key, String value) {
        if (key == null || value == null) {
            return;
        }
        reportedItems.put(key, value);
    }

    public synchronized void clear() {
        reportedItems.clear();
    }

    /**
     * Returns without notifying if any argument is null, for example when
     * ApplicationHolder.instance was null when the collector was built.
     */
    private void reportError(String title, String detail) {
        if (title == null || detail == null||appContext==null) {
            return;
        }
        ReportNotifier.show(title, detail, appContext);
    }

    /**
     * Set by every PageShow that has a url and cleared by the timer. Together with lastUrl it
     * decides whether a PageShow is a repeat.
     */
    private AtomicBoolean recentPageShow = new AtomicBoolean(false);
    private AtomicReference<String> lastUrl = new AtomicReference<>();

    @SuppressLint("CheckResult")
    public void validateEntry(final ZaLogEntry entry) {

        // The check runs on a computation thread, which is why the shared state is atomic and
        // putEntry is synchronized. Any exception is only printed.
        Completable.fromAction(new Action() {
                          @Override
                          public void run() throws Exception {

                              // page show
                              if (entry.log_type.getValue() == ZaLogEntry.LogType.PageShow.getValue()) {
                                  // A missing url becomes the sentinel tested below, and a null id
                                  // is reported as 0.
                                  String url = entry.detail.view.url == null ? "unknown_url" : entry.detail.view.url;
                                  int id = entry.detail.view.id == null ?  0: entry.detail.view.id;
                                  if ("unknown_url".equals(url)) {
                                      putEntry(LogLevel.ERROR, "PageShowEmptyUrlError",
                                              "fakeURL丢失，类型: PageShow ,id = " + id);
                                      reportError("ZA打点错误", "fakeURL丢失，类型: PageShow");
                                      // Returning here skips the updates below, so a page with no
                                      // url never becomes the last url.
                                      return;
                                  } else {
                                      // Example: a PageShow of /a at 0.3s sets the flag and
                                      // lastUrl to /a. Another /a at 0.8s, before the tick at 2s,
                                      // is stored under "/aPageShowRepeatError". A /b shown in
                                      // between would replace lastUrl, and nothing would be
                                      // reported.
                                      if (recentPageShow.get() && url.equals(lastUrl.get())) {
                                          putEntry(LogLevel.ERROR, url + "PageShowRepeatError",
                                                  "一秒内发生两次相同的PageShow" +
                                                          " url =" + url + " ,id = " + id);
                                          reportError("ZA打点错误", "一秒内发生两次相同的PageShow");
                                      }
                                  }
                                  // Runs for a first show and for a repeat alike, so each PageShow
                                  // restarts the comparison from its own url.
                                  recentPageShow.set(true);
                                  lastUrl.set(url);
                              // card show
                              } else if (entry.log_type.getValue() == ZaLogEntry.LogType.CardShow.getValue()) {
                                  String url = entry.detail.view.url == null ? "unknown_url" : entry.detail.view.url;
                                  int id = entry.detail.view.id == null ?  0: entry.detail.view.id;
                                  // CardShow never touches recentPageShow or lastUrl, so cards do
                                  // not affect repeat detection.
                                  if ("unknown_url".equals(url)) {
                                      putEntry(LogLevel.ERROR, "CardShowEmptyUrlError",
                                              "fakeURL丢失，类型: CardShow ,id = " + id);
                                      reportError("CardShowEmptyUrlError", "fakeURL丢失，类型: CardShow");

                                  }
                              }
                          }
                      }
        ).subscribeOn(Schedulers.computation())
                .subscribe(() -> doNothing(), Throwable::printStackTrace);
    }

    // clears the repeated page show flag every two seconds
    private void startResetTimer() {
        // Emits at once and then every two seconds on the io scheduler. The subscription is kept
        // in disposables.
        disposables.add(Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        recentPageShow.set(false);
                    }
                }, Throwable::printStackTrace));
    }

    private static void doNothing() throws Exception {

    }
}
