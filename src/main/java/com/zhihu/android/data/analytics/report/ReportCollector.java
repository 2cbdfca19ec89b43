package com.zhihu.android.data.analytics.report;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.za.proto.ZaLogEntry;

import f.a.d.g_2;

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
    private HashMap<String, String> reportedItems = new HashMap<>();
    private Context appContext;
    private ReportCollector() {
        appContext = ApplicationHolder.instance;
        startResetTimer();
    }

    private final f.a.b.a_2 disposables = new f.a.b.a_2();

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


    public Collection<String> getValues() {
        return reportedItems.values();
    }

    public void putEntry(LogLevel level, String key, String value) {
        if (key == null || value == null) {
            return;
        }
        reportedItems.put(key, value);
    }

    public void clear() {
        reportedItems.clear();
    }

    private void reportError(String title, String detail) {
        if (title == null || detail == null||appContext==null) {
            return;
        }
        ReportNotifier.show(title, detail, appContext);
    }

    private AtomicBoolean recentPageShow = new AtomicBoolean(false);
    private AtomicReference<String> lastUrl = new AtomicReference<>();

    @SuppressLint("CheckResult")
    public void validateEntry(final ZaLogEntry entry) {

        f.a.b_2.a(new f.a.d.a_2() {
                          @Override
                          public void run() throws Exception {

                              // page show
                              if (entry.log_type.getValue() == 2) {
                                  String url = entry.detail.view.url == null ? "unknown_url" : entry.detail.view.url;
                                  int id = entry.detail.view.id == null ?  0: entry.detail.view.id;
                                  if ("unknown_url".equals(url)) {
                                      putEntry(LogLevel.ERROR, "PageShowEmptyUrlError",
                                              "fakeURL丢失，类型: PageShow ,id = " + id);
                                      reportError("ZA打点错误", "fakeURL丢失，类型: PageShow");
                                      return;
                                  } else {
                                      if (recentPageShow.get() && url.equals(lastUrl.get())) {
                                          putEntry(LogLevel.ERROR, url + "PageShowRepeatError",
                                                  "一秒内发生两次相同的PageShow" +
                                                          " url =" + url + " ,id = " + id);
                                          reportError("ZA打点错误", "一秒内发生两次相同的PageShow");
                                      }
                                  }
                                  recentPageShow.set(true);
                                  lastUrl.set(url);
                              // card show
                              } else if (entry.log_type.getValue() == 3) {
                                  String url = entry.detail.view.url == null ? "unknown_url" : entry.detail.view.url;
                                  int id = entry.detail.view.id == null ?  0: entry.detail.view.id;
                                  if ("unknown_url".equals(url)) {
                                      putEntry(LogLevel.ERROR, "CardShowEmptyUrlError",
                                              "fakeURL丢失，类型: CardShow ,id = " + id);
                                      reportError("CardShowEmptyUrlError", "fakeURL丢失，类型: CardShow");

                                  }
                              }
                          }
                      }
        ).b(f.a.i.a_2.a())
                .a(() -> doNothing(), Throwable::printStackTrace);
    }

    // clears the repeated page show flag every two seconds
    private void startResetTimer() {
        disposables.a(f.a.n.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(f.a.i.a_2.b()).subscribe(new g_2<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        recentPageShow.set(false);
                    }
                }, Throwable::printStackTrace));
    }

    private static void doNothing() throws Exception {

    }
}
