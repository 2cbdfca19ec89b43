/*
 * A ConstraintLayout that takes part in theme switching. Outside edit mode, the constructor hands
 * its attributes and default style to a lazily created TextStyleHelper. Backgrounds set in code
 * are recorded in the helper, and resetStyle asks the helper to apply the style and then refresh.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;

public class ZHConstraintLayout extends ConstraintLayout implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In edit mode (layout preview), styling is skipped and the view keeps only what super
        // applied.
        if (isInEditMode()) {
            return;
        }
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Recorded after the framework call, so the helper holds the resource id that was last set
        // in code.
        getStyleHelper().setExplicitValue(AttrIds.background, resid);
    }

    @Override
    public void resetStyle() {
        getStyleHelper().applyStyle();
        getStyleHelper().refresh();
    }

    /**
     * Creates the helper on first use and returns that same instance afterwards.
     */
    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }
}
