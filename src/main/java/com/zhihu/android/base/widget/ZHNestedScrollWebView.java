/*
 * WebView that can act as a nested-scrolling child for vertical drags, passing each nested call to
 * a NestedScrollingChildHelper. Nested scrolling is off after construction, and while it is off,
 * touches go straight to the WebView. Once it is enabled, a down event starts a vertical nested
 * scroll. A move first offers its delta to the parent, then hands any upward distance past the top
 * to the parent. Up, cancel and pointer-down stop the nested scroll. lastY, atBottom,
 * nestedOffsetY and the two reused arrays carry state between the events of one gesture, and
 * exclusionRects make the parent stop intercepting for touches inside them.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.zhihu.android.api.util.ApiUtils;
import com.zhihu.android.base.ThemeManager;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

import java.util.ArrayList;

public class ZHNestedScrollWebView extends ZHObservableWebView implements NestedScrollingChild, ThemeAware {
    private NestedScrollingChildHelper childHelper;
    /**
     * Captured on down; when the page cannot scroll further down at that moment, moves in this
     * gesture skip all nested dispatch.
     */
    private boolean atBottom;
    /**
     * Running total of how far the parent moved this view during the gesture; added to each event
     * so its coordinates stay steady, and reset to 0 on down.
     */
    private int nestedOffsetY;
    TextStyleHelper helper = null;
    /**
     * Rects in content coordinates, compared against the touch point plus the current scroll
     * offsets.
     */
    protected ArrayList<Rect> exclusionRects = new ArrayList<>();
    private int lastY = 0;
    /**
     * Reused output arrays for the nested calls; only index 1 (the y value) is read.
     */
    private final int[] nestedOffset = new int[2];
    private final int[] nestedConsumed = new int[2];

    public ZHNestedScrollWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        // The theme is applied to the context before the helper reads the attributes.
        ThemeManager.applyThemeToContext(context);
        getHelper().apply(attributeSet);
        initNestedScroll();
    }

    private void initNestedScroll() {
        ApiUtils.init(getContext());
        this.childHelper = new NestedScrollingChildHelper(this);
        // Starts disabled, so nested dispatch in onTouchEvent happens only after a caller enables
        // it.
        setNestedScrollingEnabled(false);
    }

    @Override // android.view.View
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override // android.webkit.WebView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A touch inside one of the rects keeps the parent from intercepting
        for (Rect rect : this.exclusionRects) {
            // Adds the scroll offsets to map the touch into content coordinates, e.g. scrollY 500
            // and touch y 100 test the point y 600.
            if (rect.contains((int) (getScrollX() + motionEvent.getX()), (int) (getScrollY() + motionEvent.getY()))) {
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
        }
        if (!this.childHelper.isNestedScrollingEnabled()) {
            return super.onTouchEvent(motionEvent);
        }
        // Moves send this copy to the WebView with only the offsets from this event; the original
        // gets the accumulated nestedOffsetY. Every path recycles the copy before it returns.
        MotionEvent copy = MotionEvent.obtain(motionEvent);
        int action = MotionEventCompat.getActionMasked(motionEvent);
        if (action == MotionEvent.ACTION_DOWN) {
            this.nestedOffsetY = 0;
        }
        int y = (int) motionEvent.getY();
        motionEvent.offsetLocation(0.0f, this.nestedOffsetY);
        // ACTION_POINTER_DOWN, like UP and CANCEL, ends the nested scroll.
        if (action != MotionEvent.ACTION_POINTER_DOWN) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.lastY = y;
                    // canScrollVertically(this, 1) is false when no more content lies below.
                    this.atBottom = !ViewCompat.canScrollVertically(this, 1);
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    copy.recycle();
                    return super.onTouchEvent(motionEvent);
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!this.atBottom) {
                        // A positive delta means the finger moved up, e.g. lastY 300 and y 280
                        // give 20.
                        int deltaY = this.lastY - y;
                        if (dispatchNestedPreScroll(0, deltaY, this.nestedConsumed, this.nestedOffset)) {
                            // Removes the part the parent consumed before this view scrolls.
                            deltaY -= this.nestedConsumed[1];
                            copy.offsetLocation(0.0f, this.nestedOffset[1]);
                            this.nestedOffsetY += this.nestedOffset[1];
                        }
                        int scrollY = getScrollY();
                        // Keeps lastY in the same frame as the moved view, so the next delta is
                        // not counted twice.
                        this.lastY = y - this.nestedOffset[1];
                        // Only upward scrolling (deltaY < 0) passes leftover distance past the top
                        // to the parent.
                        if (deltaY < 0) {
                            int targetScrollY = Math.max(0, scrollY + deltaY);
                            // The part that reaches beyond the top. For example, scrollY 30 and
                            // deltaY -50 give targetScrollY 0 and unconsumedY -20, so dyConsumed 20
                            // and dyUnconsumed -20 are dispatched.
                            int unconsumedY = deltaY - (targetScrollY - scrollY);
                            if (dispatchNestedScroll(0, targetScrollY - unconsumedY, 0, unconsumedY, this.nestedOffset)) {
                                this.lastY -= this.nestedOffset[1];
                                copy.offsetLocation(0.0f, this.nestedOffset[1]);
                                this.nestedOffsetY += this.nestedOffset[1];
                            }
                        }
                    }
                    // The WebView scrolls from the shifted copy, not from the original event.
                    boolean handled = super.onTouchEvent(copy);
                    copy.recycle();
                    return handled;
                default:
                    // Other actions, such as pointer-up, return false without reaching the
                    // WebView.
                    copy.recycle();
                    return false;
            }
        }
        copy.recycle();
        stopNestedScroll();
        return super.onTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override // android.view.View
    public boolean isNestedScrollingEnabled() {
        // Reports enabled while any exclusion rect exists, even when the helper is disabled;
        // onTouchEvent reads the helper directly, so the rects alone do not turn on nested
        // dispatch there.
        return this.exclusionRects.size() > 0 || this.childHelper.isNestedScrollingEnabled();
    }

    @Override // android.view.View
    public boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes);
    }

    @Override // android.view.View
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }

    @Override // android.view.View
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override // android.view.View
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override // android.view.View
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override // android.view.View, androidx.core.view.NestedScrollingChild
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override // android.view.View, androidx.core.view.NestedScrollingChild
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override // com.zhihu.android.base.view.ThemeAware
    public void resetStyle() {
        getHelper().applyStyle();
        getHelper().refresh();
    }

    public TextStyleHelper getHelper() {
        if (this.helper == null) {
            this.helper = new TextStyleHelper(this);
        }
        return this.helper;
    }

    @Override // android.webkit.WebView
    public void destroy() {
        super.destroy();
    }
}
