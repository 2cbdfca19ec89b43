/*
 * Detects a blocked main thread with a heartbeat. A tick task posted to the main looper increments
 * a counter. A check on the background looper runs after each timeout: if the counter changed, it
 * records the value and posts the next tick and check; if it did not change, it calls the listener
 * once and stops rescheduling. After an ANR is reported, there are no more checks until start() is
 * called again.
 */
package com.zhihu.android.apm.anr;

import android.os.Handler;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.log.AppLog;

@SuppressWarnings("unused")
public class AnrWatchdog {

    private static final String TAG = "com.zhihu.android.apm.a.c";

    private final Handler watchHandler;
    private final Handler mainHandler;
    private final int timeoutMillis;

    /**
     * This is volatile because the main thread writes it and the background thread reads it.
     * lastTick is touched only by the check, on the background thread.
     */
    private volatile int tickCount = 0;
    private int lastTick = 0;
    private volatile boolean stopped = false;

    private AnrListener listener;

    private final Runnable tickRunnable = () -> incrementTick();

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            // An equal count means the tick posted at the previous check did not run within
            // timeoutMillis.
            if (tickCount == lastTick) {//上一次没有更新时间：anr ！
                AppLog.logDebug("On ANR !!!!!!!");
                if (null != listener) {
                    listener.onAnr();
                }
            } else {
                // 主线程是活着的
                AppLog.logDebug("Everything is be ok ....");
                lastTick = tickCount;
                mainHandler.post(tickRunnable);
                watchHandler.postDelayed(this, timeoutMillis);
            }
        }
    };

    /**
     * The timeout is in milliseconds; the no-argument constructor uses 5000.
     */
    public AnrWatchdog(int timeout) {
        timeoutMillis = timeout;
        watchHandler = new Handler(ApmContext.getBackgroundLooper());
        mainHandler = new Handler(ApmContext.getMainLooper());
    }

    public AnrWatchdog() {
        this(5000);
    }

    private void incrementTick() {
        // The counter reaches at most Integer.MAX_VALUE - 1, so adding 1 cannot overflow; from
        // that value the next tick gives MAX_VALUE % MAX_VALUE = 0.
        tickCount = (tickCount + 1) % Integer.MAX_VALUE;
    }

    public void start() {
        stopped = false;
        // Pending callbacks are removed before new ones are posted, so a repeated start leaves
        // only one heartbeat loop.
        mainHandler.removeCallbacks(tickRunnable);
        watchHandler.removeCallbacks(checkRunnable);
        mainHandler.post(tickRunnable);
        watchHandler.postDelayed(checkRunnable, timeoutMillis);
    }

    public void stop() {
        // The flag also stops a check that is already dequeued, which removeCallbacks cannot
        // cancel.
        stopped = true;
        mainHandler.removeCallbacks(tickRunnable);
        watchHandler.removeCallbacks(checkRunnable);
    }

    public void setListener(AnrListener listener) {
        this.listener = listener;
    }

    public interface AnrListener {
        void onAnr();
    }
}
