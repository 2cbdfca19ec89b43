/*
 * Detects a long press from a stream of touch events. A down event schedules a delayed message on
 * a Handler, and that message fires the listener unless an up, a cancel, a second pointer or a
 * move beyond touch slop clears it first. Callers must pass every event of the gesture to
 * onTouchEvent.
 */
package com.zhihu.android.picture.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.zhihu.android.picture.util.GeometryUtils;

import java.lang.ref.WeakReference;

/**
 * LongPressDetector 长按监听
 *
 */
public class LongPressDetector {
    private final int touchSlop;
    /**
     * Read once when the class loads and shared by all instances.
     */
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    /**
     * Built with the default Handler constructor, so it is bound to the looper of the thread that
     * creates the detector.
     */
    private LongPressHandler handler = new LongPressHandler(this);
    private float downX;
    private float downY;
    private LongPressListener listener;

    public LongPressDetector(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void fireLongPress() {
        if (listener != null) {
            listener.onLongPress();
        }
    }

    public void setListener(LongPressListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                handler.sendEmptyMessageDelayed(LongPressHandler.MSG_LONG_PRESS, longPressTimeout);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                cancelLongPress();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isMovedBeyondSlop(ev.getRawX(), ev.getRawY())) {
                    cancelLongPress();
                }
                break;
        }
    }

    private void cancelLongPress() {
        // Passing null removes every pending message and callback of this handler, so all
        // scheduled long presses are dropped.
        handler.removeCallbacksAndMessages(null);
    }

    private boolean isMovedBeyondSlop(float x, float y) {
        float distance = GeometryUtils.distance(x, y, downX, downY);
        // Movement exactly equal to touchSlop still counts as within it.
        return distance > touchSlop;
    }


    private static class LongPressHandler extends Handler {

        static final int MSG_LONG_PRESS = 1;
        /**
         * Held weakly, so a queued message does not keep the detector reachable; if the detector
         * is collected, the message fires nothing.
         */
        private WeakReference<LongPressDetector> detectorRef;

        private LongPressHandler(LongPressDetector longPressDetector) {
            super();
            detectorRef = new WeakReference<>(longPressDetector);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LONG_PRESS:
                    if (detectorRef != null && detectorRef.get() != null) {
                        detectorRef.get().fireLongPress();
                    }
                    break;
            }
        }
    }

    public interface LongPressListener {
        void onLongPress();
    }
}
