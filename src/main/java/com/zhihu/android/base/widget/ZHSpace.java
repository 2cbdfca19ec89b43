package com.zhihu.android.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.legacy.widget.Space;

import com.zhihu.android.base.view.MeasureUtils;
import com.zhihu.android.widget.Res.AttrIds;

/**
 * Space sized through MeasureUtils with the aspect ratio read from its attributes, measured the
 * same way as ZHRelativeLayout.
 */
public class ZHSpace extends Space {

    private float aspectRatio = 0f;
    private final MeasureUtils.MeasureHolder measureHolder = new MeasureUtils.MeasureHolder();

    public ZHSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0 when the attribute is absent, which leaves the measure specs as they are.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.aspectRatioAttrs);
        aspectRatio = a.getFloat(AttrIds.aspectRatio, 0f);
        a.recycle();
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
