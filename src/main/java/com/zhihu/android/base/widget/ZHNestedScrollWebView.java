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

/**
 * Web view that can act as a vertical nested-scrolling child. It also keeps parents from
 * intercepting touches inside exclusionRects, which are in content coordinates.
 */
public class ZHNestedScrollWebView extends ZHObservableWebView implements NestedScrollingChild, ThemeAware {
    private NestedScrollingChildHelper childHelper;
    private boolean atBottom;
    private int nestedOffsetY;
    TextStyleHelper helper = null;
    protected ArrayList<Rect> exclusionRects = new ArrayList<>();
    private int lastY = 0;
    private final int[] nestedOffset = new int[2];
    private final int[] nestedConsumed = new int[2];

    public ZHNestedScrollWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        ThemeManager.applyThemeToContext(context);
        getHelper().apply(attributeSet);
        // Only runs outside edit mode, so childHelper is set only there.
        initNestedScroll();
    }

    private void initNestedScroll() {
        ApiUtils.init(getContext());
        this.childHelper = new NestedScrollingChildHelper(this);
        // Nested scrolling starts off. Until it is enabled, onTouchEvent takes the plain WebView
        // path.
        setNestedScrollingEnabled(false);
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        getHelper().setExplicitValue(Res.AttrIds.background, i);
    }

    @Override // android.webkit.WebView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A touch inside one of the rects keeps the parent from intercepting
        for (Rect rect : this.exclusionRects) {
            // Scroll offsets are added so the touch point is compared in content coordinates, not
            // view coordinates.
            if (rect.contains((int) (getScrollX() + motionEvent.getX()), (int) (getScrollY() + motionEvent.getY()))) {
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
        }
        if (!this.childHelper.isNestedScrollingEnabled()) {
            return super.onTouchEvent(motionEvent);
        }
        // Copied before offsetLocation, so the copy keeps the raw coordinates. MOVE passes the
        // copy on, and other actions pass the shifted original.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        int a2 = MotionEventCompat.getActionMasked(motionEvent);
        if (a2 == 0) {
            // The window shift from nested scrolling is tracked per gesture and starts again at 0
            // on each ACTION_DOWN.
            this.nestedOffsetY = 0;
        }
        int y = (int) motionEvent.getY();
        motionEvent.offsetLocation(0.0f, this.nestedOffsetY);
        // Action 5 is ACTION_POINTER_DOWN. Like UP (1) and CANCEL (3), it ends the nested scroll.
        if (a2 != 5) {
            switch (a2) {
                case 0:
                    this.lastY = y;
                    // Sampled once per gesture. If the view is already at the bottom on DOWN, MOVE
                    // events skip nested dispatch for the whole gesture.
                    this.atBottom = !ViewCompat.canScrollVertically(this, 1);
                    // Axis 2 is vertical.
                    startNestedScroll(2);
                    obtain.recycle();
                    return super.onTouchEvent(motionEvent);
                case 1:
                case 3:
                    break;
                case 2:
                    if (!this.atBottom) {
                        // Positive when the finger moves up, which scrolls the content down.
                        int i = this.lastY - y;
                        if (dispatchNestedPreScroll(0, i, this.nestedConsumed, this.nestedOffset)) {
                            i -= this.nestedConsumed[1];
                            obtain.offsetLocation(0.0f, this.nestedOffset[1]);
                            this.nestedOffsetY += this.nestedOffset[1];
                        }
                        int scrollY = getScrollY();
                        // lastY is kept in window coordinates, corrected for how far the parent
                        // moved this view.
                        this.lastY = y - this.nestedOffset[1];
                        // Only upward scrolling (i < 0) passes leftover distance past the top to
                        // the parent.
                        if (i < 0) {
                            int max = Math.max(0, scrollY + i);
                            // The part that reaches beyond the top. For example, scrollY 30 and i
                            // -50 give max 0 and i2 -20, so dyConsumed 20 and dyUnconsumed -20 are
                            // dispatched.
                            int i2 = i - (max - scrollY);
                            if (dispatchNestedScroll(0, max - i2, 0, i2, this.nestedOffset)) {
                                this.lastY -= this.nestedOffset[1];
                                obtain.offsetLocation(0.0f, this.nestedOffset[1]);
                                this.nestedOffsetY += this.nestedOffset[1];
                            }
                        }
                    }
                    boolean onTouchEvent = super.onTouchEvent(obtain);
                    obtain.recycle();
                    return onTouchEvent;
                default:
                    // Other actions, such as ACTION_POINTER_UP, are neither handled nor passed to
                    // the WebView.
                    obtain.recycle();
                    return false;
            }
        }
        obtain.recycle();
        stopNestedScroll();
        return super.onTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public void setNestedScrollingEnabled(boolean z) {
        this.childHelper.setNestedScrollingEnabled(z);
    }

    @Override // android.view.View
    public boolean isNestedScrollingEnabled() {
        // Reports enabled whenever exclusion rects exist. onTouchEvent checks childHelper
        // directly, so rects alone do not turn on nested dispatch there.
        return this.exclusionRects.size() > 0 || this.childHelper.isNestedScrollingEnabled();
    }

    @Override // android.view.View
    public boolean startNestedScroll(int i) {
        return this.childHelper.startNestedScroll(i);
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
    public boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        return this.childHelper.dispatchNestedScroll(i, i2, i3, i4, iArr);
    }

    @Override // android.view.View
    public boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        return this.childHelper.dispatchNestedPreScroll(i, i2, iArr, iArr2);
    }

    @Override // android.view.View, androidx.core.view.NestedScrollingChild
    public boolean dispatchNestedFling(float f2, float f3, boolean z) {
        return this.childHelper.dispatchNestedFling(f2, f3, z);
    }

    @Override // android.view.View, androidx.core.view.NestedScrollingChild
    public boolean dispatchNestedPreFling(float f2, float f3) {
        return this.childHelper.dispatchNestedPreFling(f2, f3);
    }

    @Override // com.zhihu.android.base.view.ThemeAware
    public void resetStyle() {
        getHelper().applyStyle2();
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
