package com.zhihu.android.picture.editor;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, boolean isFling);

    void onMove(float distanceX, float distanceY);

    void onScale(float detectorScaleFactor, float focusX, float focusY);

    void onTouchStart();

    void onDoubleTap();

    void onTouchEnd();

    default void onTouchDown(float x, float y) {
    }

    default void onScaleBegin() {
    }

    default void onCancel() {
    }
}
