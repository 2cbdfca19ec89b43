/*
 * Touch gesture callbacks: drag, move, pinch scale, scale end, release and double tap are
 * required, while touch-down, scale-begin and cancel have empty defaults and may be skipped.
 */
package com.zhihu.android.picture.editor;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, boolean multiPointer);

    void onMove(float distanceX, float distanceY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onTouchRelease();

    void onDoubleTap();

    void onScaleEnd();

    default void onTouchDown(float x, float y) {
    }

    default void onScaleBegin() {
    }

    default void onCancel() {
    }
}
