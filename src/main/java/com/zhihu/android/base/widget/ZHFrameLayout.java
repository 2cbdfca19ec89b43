/*
 * A FrameLayout that can keep an aspect ratio and takes part in theme switching. The ratio is read
 * from attributes before the edit-mode check. Each onMeasure passes the incoming specs, the ratio,
 * the layout params and the padding to MeasureUtils, which may rewrite the specs in a reused
 * holder before FrameLayout measures with them. Outside edit mode, styling goes through a lazily
 * created TextStyleHelper, backgrounds set in code are recorded, and resetStyle applies the style
 * and then refreshes.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zhihu.android.base.view.MeasureUtils;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;

public class ZHFrameLayout extends FrameLayout implements ThemeAware {

    TextStyleHelper styleHelper = null;
    /**
     * Stays 0 when the attribute is absent.
     */
    private float aspectRatio = 0;
    /**
     * Reused across measure passes, so no holder object is allocated per measure.
     */
    private MeasureUtils.MeasureHolder measureSpec = new MeasureUtils.MeasureHolder();

    public ZHFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // super gets the specs left in the holder after MeasureUtils, not the original arguments.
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

    /**
     * Ignores requests to fit system windows.
     */
    @Override
    public void requestFitSystemWindows() {
        // do nothing
    }
}
