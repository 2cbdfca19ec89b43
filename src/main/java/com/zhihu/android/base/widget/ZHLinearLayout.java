/*
 * A LinearLayoutCompat that can keep an aspect ratio and takes part in theme switching. The ratio
 * is read before the edit-mode check, and each onMeasure lets MeasureUtils adjust the incoming
 * specs in a reused holder, using the ratio, the layout params and the padding, before
 * LinearLayoutCompat measures with them. Outside edit mode, styling goes through a lazily created
 * TextStyleHelper, backgrounds set in code are recorded, and resetStyle applies the style and then
 * refreshes.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zhihu.android.base.view.MeasureUtils;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;

public class ZHLinearLayout extends LinearLayoutCompat implements ThemeAware {

    TextStyleHelper styleHelper = null;
    /**
     * Stays 0 when the attribute is absent.
     */
    private float aspectRatio = 0;
    private MeasureUtils.MeasureHolder measureSpec = new MeasureUtils.MeasureHolder();

    public ZHLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before the edit-mode return, so layout previews also measure with the ratio.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.aspectRatioAttrs, defStyleAttr, 0);
        aspectRatio = a.getFloat(AttrIds.aspectRatio, 0);
        a.recycle();
        if (isInEditMode()) {
            return;
        }

        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(AttrIds.background, resid);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureSpec.widthMeasureSpec = widthMeasureSpec;
        measureSpec.heightMeasureSpec = heightMeasureSpec;
        MeasureUtils.measure(measureSpec, aspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        // super gets the specs that MeasureUtils left in the holder, not the original arguments.
        super.onMeasure(measureSpec.widthMeasureSpec, measureSpec.heightMeasureSpec);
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
