/*
 * CheckBox whose look is held by a TextStyleHelper: attributes are read once when it is built, the
 * background and text appearance setters record their ids as explicit, and resetStyle has the
 * helper apply the text appearance again and refresh after a theme change.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

/**
 * CheckBox that re-applies its background, text appearance, text color and text size when the
 * theme changes. ViewInflater puts it in place of "CheckBox" tags.
 */
public class ZHCheckBox extends AppCompatCheckBox implements ThemeAware {

    /**
     * Assigned after super's constructor returns, so a helper created by an override during that
     * constructor is discarded and made again on the next getStyleHelper call.
     */
    TextStyleHelper styleHelper = null;

    public ZHCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHCheckBox(Context context, AttributeSet attrs) {
        // The checkbox style attribute is the default, so the helper's style pass fills unset
        // attributes from it.
        this(context, attrs, Res.DefaultStyles.checkboxStyle);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // Recorded so a theme reset keeps this appearance instead of the one from XML.
        getStyleHelper().setExplicitValue(Res.AttrIds.textAppearance, resid);
    }

    @Override
    public void resetStyle() {
        getStyleHelper().applyTextAppearance();
        getStyleHelper().refresh();
    }

    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }
}
