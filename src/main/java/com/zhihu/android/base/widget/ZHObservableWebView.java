/*
 * ObservableWebView that also passes the start of each touch gesture to its callbacks when those
 * callbacks implement TouchDownListener. Setting callbacks decides whether such a listener is
 * held. onInterceptTouchEvent then reports each down event to that listener before the normal
 * interception runs.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

public class ZHObservableWebView extends ObservableWebView {
    private TouchDownListener touchListener;

    /**
     * Scroll callbacks with one extra hook for down events seen during interception.
     */
    public interface TouchDownListener extends com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks {
        void onDownTouch(MotionEvent motionEvent);
    }

    public ZHObservableWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        super.setScrollViewCallbacks(callbacks);
        // The listener always follows the latest callbacks: null or callbacks of any other type
        // clear it.
        this.touchListener = callbacks instanceof TouchDownListener ? (TouchDownListener) callbacks : null;
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The listener hears only the start of each gesture and cannot
        // change whether the event is intercepted.
        if (this.touchListener != null && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.touchListener.onDownTouch(motionEvent);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
