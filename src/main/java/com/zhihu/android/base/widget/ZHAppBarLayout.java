/*
 * App bar layout that records its styling attributes at construction and, whenever resetStyle
 * runs, reapplies the theme overlay, background and foreground through its lazily created style
 * helper.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;
import com.zhihu.android.base.view.ThemeAware;

public class ZHAppBarLayout extends AppBarLayout implements ThemeAware {

    private TextStyleHelper styleHelper;
    public ZHAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews skip recording attributes, so resetStyle there would resolve nothing.
        if (isInEditMode()) return;
        getStyleHelper().apply(attrs);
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
