/*
 * HorizontalScrollView that joins theme switching through a TextStyleHelper created on first use
 * and reports scrolling to ScrollListener objects. On each scroll change, every listener first
 * receives onScrolled. Each listener then gets onReachEnd if the view cannot scroll further right,
 * or otherwise onReachStart if it cannot scroll further left. Edit mode skips the helper styling.
 */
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
    /**
     * Listeners are called in list order; the lists are walked with for-each, so changing the list
     * from inside a callback throws ConcurrentModificationException.
     */
    private List<ScrollListener> listeners = new ArrayList<>();

    /**
     * Callbacks fired from onScrollChanged, with onScrolled always coming before any end or start
     * call for the same change.
     */
    public interface ScrollListener {
        void onReachEnd();

        void onReachStart();

        void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public ZHHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        getHelper().applyWithStyle(attributeSet, 0);
    }

    @Override // android.view.View
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override // android.widget.HorizontalScrollView, android.view.View
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        for (ScrollListener scrollListener : this.listeners) {
            scrollListener.onScrolled(scrollX, scrollY, oldScrollX, oldScrollY);
        }
        // The end check comes first, so when the content fits and neither direction can scroll,
        // only onReachEnd fires.
        if (!canScrollHorizontally(1)) {
            for (ScrollListener scrollListener : this.listeners) {
                scrollListener.onReachEnd();
            }
        } else if (!canScrollHorizontally(-1)) {
            for (ScrollListener scrollListener : this.listeners) {
                scrollListener.onReachStart();
            }
        }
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
}
