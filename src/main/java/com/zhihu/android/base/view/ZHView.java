package com.zhihu.android.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhihu.android.base.widget.TextStyleHelper;
import com.zhihu.android.widget.Res.AttrIds;

/**
 * Plain View that follows theme changes: its background is resolved again on a reset, like the
 * other ZH widgets. ViewInflater puts it in place of "View" tags.
 */
public class ZHView extends View implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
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
