package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.legacy.widget.Space;

import com.zhihu.android.base.view.MeasureUtils;

/**
 * Space sized through MeasureUtils with an aspect ratio, measured the same way as
 * ZHRelativeLayout.
 */
public class ZHSpace extends Space {

    private float aspectRatio = 0f;
    private final MeasureUtils.MeasureHolder measureHolder = new MeasureUtils.MeasureHolder();

    public ZHSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The holder is reused on each pass; the specs MeasureUtils leaves in it are what super
        // measures with.
        measureHolder.widthMeasureSpec = widthMeasureSpec;
        measureHolder.heightMeasureSpec = heightMeasureSpec;

        MeasureUtils.measure(measureHolder, aspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());

        super.onMeasure(measureHolder.widthMeasureSpec, measureHolder.heightMeasureSpec);
    }
}
