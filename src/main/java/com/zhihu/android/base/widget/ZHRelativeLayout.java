/*
 * A RelativeLayout that joins app theming and sizes itself through MeasureUtils, using an aspect
 * ratio from its attributes. The ratio is read before the edit-mode check, so previews measure the
 * same way. Theme styling is applied afterwards through a lazily created helper, which
 * onThemeChanged reuses. Touch dispatch lets exceptions the filter deems ignorable end the event
 * instead of crashing.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.zhihu.android.base.view.MeasureUtils;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.base.widget.exceptions.ExceptionFilter;
import com.zhihu.android.widget.Res;

public class ZHRelativeLayout extends RelativeLayout implements ThemeAware {
    TextStyleHelper themeHelper = null;

    private float aspectRatio = 0f;
    /**
     * One holder is reused by every measure pass: onMeasure writes the incoming specs into it,
     * MeasureUtils may rewrite them, and super.onMeasure reads them back.
     */
    private MeasureUtils.MeasureHolder measureHolder = new MeasureUtils.MeasureHolder();
    private boolean disallowIntercept;

    public ZHRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, Res.AttrIds.ratioLayout, defStyle, 0);
        aspectRatio = a.getFloat(Res.AttrIds.ratioLayoutRatio, 0f);
        a.recycle();

        if (isInEditMode()) {
            return;
        }

        getThemeHelper().applyWithStyle(attrs, defStyle);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The id set from code is stored in the helper as an explicit background value, next to
        // the view's own call.
        getThemeHelper().setExplicitValue(Res.AttrIds.background, resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHolder.widthMeasureSpec = widthMeasureSpec;
        measureHolder.heightMeasureSpec = heightMeasureSpec;

        MeasureUtils.measure(measureHolder, aspectRatio, getLayoutParams(), getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        super.onMeasure(measureHolder.widthMeasureSpec, measureHolder.heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disallowIntercept) {
            requestDisallowInterceptTouchEvent(true);
        }
        // Exceptions that ExceptionFilter accepts as ignorable make the event count as unhandled;
        // any other is rethrown unchanged.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            if (ExceptionFilter.isIgnorable(e)) {
                return false;
            }
            throw e;
        }
    }

    @Override
    public void onThemeChanged() {
        getThemeHelper().applyStyle();
        getThemeHelper().refresh();
    }

    public TextStyleHelper getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new TextStyleHelper(this);
        }
        return themeHelper;
    }
}
