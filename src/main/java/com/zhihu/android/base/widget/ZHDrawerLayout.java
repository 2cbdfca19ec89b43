/*
 * DrawerLayout that joins theme switching through a TextStyleHelper created on first use.
 * Background resources set through the setter are recorded as explicit values, and resetStyle
 * reapplies the style and then refreshes. Edit mode skips the helper styling. Touch interception
 * is guarded so that some exceptions thrown by the drawer's own handling do not escape.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHDrawerLayout extends DrawerLayout implements ThemeAware {
    /**
     * The initializer runs after the superclass constructor, so a helper created during that
     * constructor is replaced by null here.
     */
    TextStyleHelper helper = null;

    public ZHDrawerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZHDrawerLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        getHelper().applyWithStyle(attributeSet, defStyleAttr);
    }

    @Override // android.view.View
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // IllegalArgumentException and ArrayIndexOutOfBoundsException from the drawer's
        // interception are printed, and false is returned, so that event is left for the children.
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return false;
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
