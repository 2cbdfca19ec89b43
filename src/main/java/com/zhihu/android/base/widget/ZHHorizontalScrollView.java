package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

import java.util.ArrayList;
import java.util.List;

public class ZHHorizontalScrollView extends HorizontalScrollView implements ThemeAware {
    TextStyleHelper helper = null;
    private List<ScrollListener> listeners = new ArrayList<>();

    /**
     * Callbacks run on the UI thread from onScrollChanged.
     */
    public interface ScrollListener {
        void onReachEnd();

        void onReachStart();

        void onScrolled(int i, int i2, int i3, int i4);
    }

    public ZHHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        getHelper().applyWithStyle(attributeSet, 0);
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        getHelper().setExplicitValue(Res.AttrIds.background, i);
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    protected void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        // The list is iterated directly, so a listener must not add or remove listeners from
        // inside a callback.
        for (ScrollListener scrollListener : this.listeners) {
            scrollListener.onScrolled(i, i2, i3, i4);
        }
        // When content cannot scroll either way, only onReachEnd fires because of the else-if.
        // Both callbacks repeat on every scroll change at an edge, not just once.
        if (!canScrollHorizontally(1)) {
            for (ScrollListener scrollListener2 : this.listeners) {
                scrollListener2.onReachEnd();
            }
        } else if (!canScrollHorizontally(-1)) {
            for (ScrollListener scrollListener3 : this.listeners) {
                scrollListener3.onReachStart();
            }
        }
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
}
