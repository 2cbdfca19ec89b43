/*
 * Extends the platform WebView to report scroll, over-scroll and touch events to one
 * ScrollCallbacks, and to route text-selection menus to one listener. ACTION_DOWN records the
 * scroll position and sets firstScroll and dragging. onScrollChanged passes both flags on and
 * clears firstScroll after the first report. ACTION_UP or ACTION_CANCEL compares the position with
 * the recorded one and reports the direction and velocity. With no ScrollCallbacks set, touches
 * are not tracked.
 */
package com.zhihu.android.app.mercury.web;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.webkit.WebView;

import com.zhihu.android.app.mercury.webview.ScrollCallbacks;

/**
 * The platform WebView that AndroidWebView2 wraps. It reports scrolls and touches to its
 * ScrollCallbacks and hands text-selection action modes to its ActionModeWebViewListener.
 */
public class WebViewS extends WebView {
    private ScrollCallbacks scrollCallbacks;
    private AndroidWebView2.ActionModeWebViewListener actionModeListener;
    /**
     * Obtained on the first tracked event and recycled at up or cancel, so it covers one gesture.
     */
    private VelocityTracker velocityTracker;
    /**
     * True from a down until the first scroll change after it, so the callback can tell the first
     * scroll of a gesture.
     */
    private boolean firstScroll;
    private boolean dragging;
    /**
     * Scroll position at ACTION_DOWN, the reference for the direction reported when the gesture
     * ends.
     */
    private int downScrollY;

    public WebViewS(Context context) {
        super(context);
    }

    public void setScrollCallbacks(ScrollCallbacks callbacks) {
        this.scrollCallbacks = callbacks;
    }

    public void setActionModeWebViewListener(AndroidWebView2.ActionModeWebViewListener listener) {
        this.actionModeListener = listener;
    }

    /**
     * Exposes the protected computeVerticalScrollRange, the height of the scrollable content.
     */
    public int getVerticalScrollRange() {
        return computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scroll changes that arrive after the finger lifts, such as a fling, are reported with
        // dragging false.
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollChanged(t, firstScroll, dragging);
            firstScroll = false;
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (scrollCallbacks != null) {
            scrollCallbacks.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        // The callback only observes. The platform still performs the over-scroll, and its result
        // is what gets returned.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollCallbacks != null) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    firstScroll = true;
                    dragging = true;
                    downScrollY = getScrollY();
                    scrollCallbacks.onDownMotionEvent(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // A unit of 1000 makes the velocities pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    ScrollState state;
                    // A larger scrollY than at down is reported as UP. With down at 200, ending at
                    // 450 gives UP, 120 gives DOWN and 200 gives STOP.
                    if (getScrollY() > downScrollY) {
                        state = ScrollState.UP;
                    } else if (getScrollY() < downScrollY) {
                        state = ScrollState.DOWN;
                    } else {
                        state = ScrollState.STOP;
                    }
                    scrollCallbacks.onUpOrCancelMotionEvent(state, velocityTracker.getXVelocity(),
                            velocityTracker.getYVelocity());
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                default:
                    break;
            }
        }
        // Tracking never consumes the event; the platform WebView handles it either way.
        return super.onTouchEvent(event);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(wrap(callback), type);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(wrap(callback));
    }

    /**
     * With a listener set, the listener builds the menu and handles its items; the platform
     * callback still sees the mode end.
     */
    private ActionMode.Callback wrap(ActionMode.Callback callback) {
        // The listener is read once, when the mode starts. A later setActionModeWebViewListener
        // does not change a mode already shown.
        final AndroidWebView2.ActionModeWebViewListener listener = actionModeListener;
        if (listener == null) {
            return callback;
        }
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                listener.onActionModeStart();
                // The platform callback is not asked to create, prepare or handle items; only the
                // listener's answers count.
                return listener.onCreateActionMode(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return listener.onPrepareActionMode(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return listener.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                listener.onActionModeDestroy();
                // The mode may have been started with a null callback.
                if (callback != null) {
                    callback.onDestroyActionMode(mode);
                }
            }
        };
    }
}
