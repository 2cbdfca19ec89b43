/*
 * Intercepts every touch while enabled with a listener set, so child views get none, and feeds
 * each event first to the scale detector and then to the gesture detector. ACTION_DOWN is reported
 * before either detector runs, and UP or CANCEL after both, so the listener sees down, then drags
 * or scales, then the release. Both detectors share the one touchListener field, which may be
 * swapped at any time.
 */
package com.zhihu.android.picture.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.zhihu.android.picture.editor.TouchListener;

/**
 * Holds the image and the tool views and turns raw touches into TouchListener calls: down, drags
 * (with the movement since the last event), pinch scale, double tap, and the release, which is
 * reported as onTouchRelease so the listener can commit what the gesture drew. Touches are ignored
 * while the layout is disabled.
 */
public class GestureHostLayout extends FrameLayout {
    private TouchListener touchListener;

    private final GestureDetector gestureDetector;

    private final ScaleGestureDetector scaleGestureDetector;

    public GestureHostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is what lets GestureDetector go on to report scrolls and
                // double taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scrolls whose starting down event is null are skipped rather than reported with
                // no origin.
                if (touchListener != null && e1 != null) {
                    // GestureDetector gives last minus current; listeners take the movement.
                    touchListener.onTouchGesture(e1, e2, -distanceX, -distanceY, e2.getPointerCount() > 1);
                    // Both calls get the same delta, e.g. a finger moving 12px right arrives as
                    // distanceX -12 and is passed on as +12; onTouchGesture also learns whether
                    // more than one finger is down.
                    touchListener.onMove(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (touchListener != null) touchListener.onDoubleTap();
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (touchListener != null) touchListener.onScaleBegin();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (touchListener != null) {
                    // The factor is relative to the previous scale event, not the start of the
                    // pinch, so 1.1 followed by 1.1 means about 1.21 overall.
                    touchListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (touchListener != null) touchListener.onScaleEnd();
            }
        });
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the whole gesture away from the children; disabling the layout
        // hands touches back to them.
        return isEnabled() && touchListener != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a down leaves the gesture unclaimed, so its later events do not
        // arrive here.
        if (!isEnabled() || touchListener == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchListener.onTouchDown(event.getX(), event.getY());
        }
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                touchListener.onTouchRelease();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture gets onCancel and then still onTouchRelease, so every
                // gesture ends with onTouchRelease.
                touchListener.onCancel();
                touchListener.onTouchRelease();
                break;
            default:
                break;
        }
        return true;
    }
}
