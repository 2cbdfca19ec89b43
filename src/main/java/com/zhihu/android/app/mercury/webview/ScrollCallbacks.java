/*
 * Receiver for touch-down, touch-up or cancel, scroll-change and over-scroll notifications,
 * attached through MercuryWebView.setScrollCallbacks; every method has an empty default, so
 * implementers override only what they need.
 */
package com.zhihu.android.app.mercury.webview;

import android.view.MotionEvent;

import com.zhihu.android.app.mercury.web.ScrollState;

public interface ScrollCallbacks {
    @Deprecated
    interface ScrollMarker {

    }

    default void onDownMotionEvent(MotionEvent event) {
    }

    default void onUpOrCancelMotionEvent(ScrollState state, float x, float y) {

    }

    default void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    default boolean overScrollBy(int deltaX, int deltaY,
                                 int scrollX, int scrollY,
                                 int scrollRangeX, int scrollRangeY,
                                 int maxOverScrollX, int maxOverScrollY,
                                 boolean isTouchEvent) {
        // The default returns false, so a callback that does not override this method reports that
        // it did nothing.
        return false;
    }
}
