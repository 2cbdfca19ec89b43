/*
 * Counts how many frames the main-thread Choreographer draws in one-second windows and reports
 * that count through SamplingListener. A handler on the work looper drives the cycle with
 * messages: a window start resets the count and registers a frame callback, and one second later
 * the count is read, reported if it is below 60, and the next window is scheduled intervalMs
 * later. doFrame runs on the main thread and increments the shared count while the handler reads
 * and resets it, so both sides lock this object. The Choreographer is fetched asynchronously on
 * the main looper, and sampling waits on a future until it is ready.
 */
package com.zhihu.android.apm.smoother;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

import androidx.concurrent.futures.ResolvableFuture;

import com.zhihu.android.apm.core.ApmContext;
import com.zhihu.android.apm.log.AppLog;

import java.util.concurrent.ExecutionException;

/**
 * Counts Choreographer frames over one-second windows; by default the next window
 * starts intervalMs (5 s) after the previous one ends.
 */
public class ChoreographerMonitor implements Choreographer.FrameCallback {
    /**
     * Guarded by this object's monitor: doFrame writes it on the main thread, and the handler
     * reads or resets it on the work looper.
     */
    private short frameCount;
    private Choreographer choreographer;
    private int intervalMs = 5000;
    /**
     * Volatile because the work looper writes it and doFrame on the main thread reads it. It
     * starts true, so frames are ignored before the first window.
     */
    private volatile boolean paused = true;
    /**
     * Resolved once the main looper has stored the Choreographer, so the work looper can block
     * until it exists.
     */
    private final ResolvableFuture<Object> choreographerFuture = ResolvableFuture.create();

    private final SamplingHandler handler;

    interface SamplingListener {
        void onSamplingOnce(short frames);
    }

    private SamplingListener listener;

    public ChoreographerMonitor() {
        initChoreographer();
        handler = new SamplingHandler(ApmContext.getWorkLooper());
    }

    private void initChoreographer() {
        // Choreographer.getInstance() is bound to the calling thread, so obtain it on that looper
        new Handler(ApmContext.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        choreographer = Choreographer.getInstance();
                        choreographerFuture.set(ChoreographerMonitor.this);
                    }
                });
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Returning without reposting ends the callback chain, so a paused monitor stops counting
        // even if a callback was already queued.
        if (choreographer == null || paused) {
            AppLog.logDebug("Exit doFrame");
            return;
        }
        synchronized (this) {
            ++frameCount;
        }
        // Register for the next frame
        choreographer.postFrameCallback(this);
    }

    public void setListener(SamplingListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.start();
    }

    public void stop() {
        handler.stop();
    }

    /**
     * On the first window, the main thread may not yet have run the runnable from
     * initChoreographer; get blocks the work looper until it has, and only then is the callback
     * registered.
     */
    private void startSampling() {
        paused = false;
        if (choreographer == null) {
            try {
                choreographerFuture.get();
            } catch (InterruptedException | ExecutionException ignored) {
            }
        }
        choreographer.postFrameCallback(this);
    }


    private void stopSampling() {
        paused = true;
        if (choreographer == null) {
            try {
                choreographerFuture.get();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
        choreographer.removeFrameCallback(this);
    }

    private class SamplingHandler extends Handler {

        /**
         * Set by onStop so that handleMessage ignores any message that arrives afterwards; start
         * clears it.
         */
        private volatile boolean stopped = false;

        SamplingHandler(Looper looper) {
            super(looper);
        }

        private static final int MSG_START = 10;
        private static final int MSG_ONCE = 11;
        private static final int MSG_STOP = 12;
        private static final int MSG_DELAY_STOP = 13;

        private void start() {
            AppLog.logDebug("Start choreographer monitor!");
            stopped = false;
            sendDelayedMessage(MSG_START, 0);
        }

        private void stop() {
            AppLog.logDebug("Stop choreographer monitor!");
            sendDelayedMessage(MSG_STOP, 0);
        }

        @Override
        public void handleMessage(Message msg) {
            if (stopped) {
                return;
            }
            switch (msg.what) {
                case MSG_START:
                    onStart();
                    break;
                case MSG_ONCE:
                    onSampleWindow();
                    break;
                case MSG_DELAY_STOP:
                    onSampleEnd();
                    break;
                case MSG_STOP:
                    onStop();
                    break;
                default:
                    break;
            }
        }

        private void onStart() {
            synchronized (ChoreographerMonitor.this) {
                frameCount = 0;
            }
            startSampling();
            // An interval of 0 means sampling continuously, reporting once per second
            if (intervalMs == 0) {
                sendDelayedMessage(MSG_ONCE, 1000);
            } else {
                sendDelayedMessage(MSG_DELAY_STOP, 1000);
            }
        }

        private void onSampleEnd() {
            stopSampling();
            short frames;
            synchronized (ChoreographerMonitor.this) {
                frames = frameCount;
            }
            // Only windows with fewer than 60 frames reach the listener: a window of 52 frames is
            // reported, while one of 60 or more is dropped.
            if (frames < 60 && listener != null) {
                listener.onSamplingOnce(frames);
            }
            // With the default 5000 ms, the cycle repeats every six seconds: one second of
            // counting, then five idle seconds.
            sendDelayedMessage(MSG_START, intervalMs);
        }

        private void onSampleWindow() {
            short frames;
            synchronized (ChoreographerMonitor.this) {
                frames = frameCount;
                // Reading and resetting under one lock puts each frame in exactly one window, even
                // while doFrame keeps incrementing on the main thread.
                frameCount = 0;
            }
            if (listener != null) {
                listener.onSamplingOnce(frames);
            }
            sendDelayedMessage(MSG_ONCE, 1000);
        }

        private void onStop() {
            stopSampling();
            // Clears any queued START, ONCE or DELAY_STOP message, so no new window begins after
            // stopping.
            removeCallbacksAndMessages(null);
            stopped = true;
        }

        private void sendDelayedMessage(int what, long delay) {
            Message message = Message.obtain();
            message.what = what;
            sendMessageDelayed(message, delay);
        }
    }
}
