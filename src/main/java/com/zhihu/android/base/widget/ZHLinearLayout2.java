/*
 * A plain LinearLayout that takes part in theme switching without an aspect ratio. Outside edit
 * mode it styles through a lazily created TextStyleHelper, records backgrounds set in code, and on
 * resetStyle applies the style and then refreshes.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;

public class ZHLinearLayout2 extends LinearLayout implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHLinearLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }

        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHLinearLayout2(Context context, AttributeSet attrs) {
        // Passes 0, so no default style attribute from the theme is used.
        this(context, attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Recorded after super, so the helper holds the background id last set in code.
        getStyleHelper().setExplicitValue(AttrIds.background, resid);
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
