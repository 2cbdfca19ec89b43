/*
 * A bar that inflates a toolbar layout into itself and stacks its visible children top to bottom
 * at full width, with a 4 dp elevation on Lollipop and later. Every constructor funnels into the
 * four-argument one, where a layout id of 0 means the default from getLayoutResId, which
 * subclasses can override. The background setters forward to the toolbar, so colour applied to the
 * bar lands on the toolbar rather than on this view group.
 */
package com.zhihu.android.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.base.widget.ZHToolBar;
import com.zhihu.android.common.Res;

public class SystemBar extends ViewGroup {

    protected ZHToolBar toolbar;

    public SystemBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Lets code choose a layout directly; attrs is null on this path.
     */
    public SystemBar(Context context, int layoutResId) {
        this(context, null, 0, layoutResId);
    }


    public SystemBar(Context context, AttributeSet attrs, int defStyleAttr, int layoutResId) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, layoutResId);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised and must not depend on them.
     */
    protected int getLayoutResId() {
        return Res.LayoutRes.system_bar;
    }

    protected void inflateLayout(Context context, int layoutResId) {
        if (layoutResId == 0) {
            LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        } else {
            LayoutInflater.from(context).inflate(layoutResId, this, true);
        }
        // The inflated layout is expected to contain this toolbar id, and every background setter
        // relies on this field.
        toolbar = (ZHToolBar) findViewById(Res.IdRes.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A bounds outline gives the elevation a rectangular shadow, and turning off padding
            // clipping lets drawing extend into the padding.
            setClipToPadding(false);
            setOutlineProvider(ViewOutlineProvider.BOUNDS);
            setElevation(ScreenUtils.dpToPixel(getContext(), 4.0F));
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                h += child.getMeasuredHeight();
            }
        }
        // The height is the sum of the visible children; for example, a 24 px strip and a 56 px
        // toolbar give 80. The width takes the spec size as it is.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int h = child.getMeasuredHeight();
                // children are laid out in this view's own coordinates
                child.layout(0, top, r - l, top + h);
                top += h;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without layout params span the full width and size their height to their
        // content.
        return new LayoutParams(LayoutParams.MATCH_PARENT ,LayoutParams.WRAP_CONTENT);
    }

    public ZHToolBar getToolbar() {
        return toolbar;
    }

    @Override
    public void setBackground(Drawable background) {
        toolbar.setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        toolbar.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        toolbar.setBackgroundDrawable(background);
    }
}
