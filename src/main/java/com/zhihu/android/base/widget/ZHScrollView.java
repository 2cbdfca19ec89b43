/*
 * An ObservableScrollView that joins app theming. Outside layout previews the constructor applies
 * attribute styling with no default style attribute, and setBackgroundResource records its id with
 * the theme helper. onThemeChanged reapplies style and refreshes through the same lazily created
 * helper.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHScrollView extends ObservableScrollView implements ThemeAware {

    TextStyleHelper themeHelper = null;

    public ZHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            return;
        }

        getThemeHelper().applyWithStyle(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        getThemeHelper().setExplicitValue(Res.AttrIds.background, resId);
    }

    @Override
    public void onThemeChanged() {
        getThemeHelper().applyStyle();
        getThemeHelper().refresh();
    }

    /**
     * Built on first use; every theming call in this class goes through here.
     */
    public TextStyleHelper getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new TextStyleHelper(this);
        }
        return themeHelper;
    }
}
