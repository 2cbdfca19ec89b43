package com.zhihu.android.base.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measure specs for views with an aspect ratio (width / height). The side the layout fixes keeps
 * its spec; the other side becomes exact, derived from it through the ratio.
 */
public class MeasureUtils {

    /**
     * The two specs of one measure pass, rewritten in place by {@link #measure}.
     */
    public static class MeasureHolder {
        public int widthMeasureSpec;
        public int heightMeasureSpec;
    }

    /**
     * A ratio of 0 or below, or no layout params, leaves both specs as they are. When the width
     * is exact and the height is not fixed by the layout, the height follows from the width; when
     * only the height is exact, the width follows from it. Padding is kept out of the ratio.
     */
    public static void measure(MeasureHolder holder, float aspectRatio, ViewGroup.LayoutParams layoutParams,
                               int widthPadding, int heightPadding) {
        if (aspectRatio <= 0 || layoutParams == null) {
            return;
        }
        int widthMode = View.MeasureSpec.getMode(holder.widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(holder.heightMeasureSpec);
        if (widthMode == View.MeasureSpec.EXACTLY && !isFixed(layoutParams.height)) {
            int width = View.MeasureSpec.getSize(holder.widthMeasureSpec);
            int height = (int) ((width - widthPadding) / aspectRatio + heightPadding + 0.5f);
            holder.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY);
        } else if (heightMode == View.MeasureSpec.EXACTLY && !isFixed(layoutParams.width)) {
            int height = View.MeasureSpec.getSize(holder.heightMeasureSpec);
            int width = (int) ((height - heightPadding) * aspectRatio + widthPadding + 0.5f);
            holder.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        }
    }

    private static boolean isFixed(int layoutDimension) {
        return layoutDimension > 0 || layoutDimension == ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
