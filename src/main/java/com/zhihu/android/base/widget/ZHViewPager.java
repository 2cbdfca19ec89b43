/*
 * View pager that records its background id and reapplies the theme overlay, background and
 * foreground in resetStyle. It also turns two kinds of exception during touch interception into a
 * plain refusal to intercept.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHViewPager extends ViewPager implements ThemeAware {

    TextStyleHelper styleHelper = null;
    public ZHViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())return;
        // With default style 0, only the XML and its style attribute supply recorded values.
        getStyleHelper().applyWithStyle(attrs, 0);
    }
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(Res.AttrIds.background, resid);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // IllegalArgumentException and ArrayIndexOutOfBoundsException from the superclass are
        // printed and answered with false, so the event is not intercepted and goes on to the
        // children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void resetStyle() {
        getStyleHelper().applyStyle();
        getStyleHelper().refresh();
    }


    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }

}
