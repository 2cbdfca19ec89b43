/*
 * Follows up to two pointers through a stream of MotionEvents and reports gesture start, movement
 * and end to a listener. Each pointer keeps a slot holding its id, its start position and its
 * current position. Move events update only the current positions. Every down or up event rebuilds
 * the slots from the pointers still on screen, so start positions are reset each time the finger
 * count changes. The getters return the live arrays, so only the slots below getPointerCount are
 * meaningful, and they change with the next event.
 */
package com.zhihu.matisse.internal.ui.widget.fresco;

import android.view.MotionEvent;

/**
 * Tracks the first two pointers of a gesture: where each started and where each is now. A change
 * in the number of pointers ends the gesture and starts a new one from the current positions.
 */
public class MultiTouchTracker {
    /**
     * Pointers past the second are not recorded. A third finger still restarts the gesture, but
     * only the pointers at event indexes 0 and 1 fill slots.
     */
    private static final int MAX_POINTERS = 2;

    public interface MultiTouchListener {
        void onTrackingStarted(MultiTouchTracker tracker);

        void onTrackingMoved(MultiTouchTracker tracker);

        void onTrackingEnded(MultiTouchTracker tracker);
    }

    /**
     * True between onTrackingStarted and onTrackingEnded. It keeps an end from being reported
     * without a matching start.
     */
    private boolean tracking;
    private int pointerCount;
    private final int[] ids = new int[MAX_POINTERS];
    private final float[] startX = new float[MAX_POINTERS];
    private final float[] startY = new float[MAX_POINTERS];
    private final float[] currentX = new float[MAX_POINTERS];
    private final float[] currentY = new float[MAX_POINTERS];
    private MultiTouchListener listener;

    public static MultiTouchTracker newInstance() {
        return new MultiTouchTracker();
    }

    public void setListener(MultiTouchListener listener) {
        this.listener = listener;
    }

    public void reset() {
        tracking = false;
        pointerCount = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            // reset never notifies the listener, so ending a gesture with a callback goes through
            // stopTracking or release.
            ids[i] = MotionEvent.INVALID_POINTER_ID;
        }
    }

    /**
     * Ends the gesture in progress, if any; the next touch starts a new one.
     */
    public void release() {
        if (tracking) {
            tracking = false;
            if (listener != null) {
                listener.onTrackingEnded(this);
            }
        }
        reset();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Slots are matched by pointer id because a pointer's index within the event can
                // change as others go up and down. A slot whose id is absent from this event keeps
                // its last position.
                for (int i = 0; i < pointerCount; i++) {
                    int index = event.findPointerIndex(ids[i]);
                    if (index != -1) {
                        currentX[i] = event.getX(index);
                        currentY[i] = event.getY(index);
                    }
                }
                if (!tracking && pointerCount > 0) {
                    startTracking();
                }
                if (tracking && listener != null) {
                    listener.onTrackingMoved(this);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // The gesture is ended before the slots are cleared, so onTrackingEnded still sees
                // the old positions.
                stopTracking();
                reset();
                // On an up event the lifted pointer no longer counts.
                int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        || event.getActionMasked() == MotionEvent.ACTION_UP ? event.getActionIndex() : -1;
                // For example, with two fingers down, the first lifts with action index 0. Index 0
                // is skipped, and the second finger fills slot 0 with start and current both at
                // its present spot, starting a new one-pointer gesture. On ACTION_UP the last
                // pointer is skipped, pointerCount stays 0, and no gesture starts.
                for (int index = 0; index < event.getPointerCount() && pointerCount < MAX_POINTERS; index++) {
                    if (index == lifted) {
                        continue;
                    }
                    ids[pointerCount] = event.getPointerId(index);
                    startX[pointerCount] = currentX[pointerCount] = event.getX(index);
                    startY[pointerCount] = currentY[pointerCount] = event.getY(index);
                    pointerCount++;
                }
                if (pointerCount > 0) {
                    startTracking();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                reset();
                break;
            default:
                break;
        }
        // Every event is reported as consumed, including the types the switch ignores.
        return true;
    }

    private void startTracking() {
        tracking = true;
        if (listener != null) {
            listener.onTrackingStarted(this);
        }
    }

    private void stopTracking() {
        if (tracking) {
            tracking = false;
            if (listener != null) {
                listener.onTrackingEnded(this);
            }
        }
    }

    public int getPointerCount() {
        return pointerCount;
    }

    /**
     * Returns the internal array itself. Only the first getPointerCount entries belong to the
     * current gesture.
     */
    public float[] getStartX() {
        return startX;
    }

    public float[] getStartY() {
        return startY;
    }

    public float[] getCurrentX() {
        return currentX;
    }

    public float[] getCurrentY() {
        return currentY;
    }
}
