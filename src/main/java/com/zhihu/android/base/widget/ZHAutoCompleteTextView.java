/*
 * Autocomplete text field that records background and text appearance ids set in code as explicit
 * values. resetStyle can then resolve them again and reapply style, text appearance, color and
 * size after a theme change.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView implements ThemeAware {

    TextStyleHelper styleHelper = null;
    public ZHAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode())return;
        // applyWithStyle lets the default style attribute supply values that the XML leaves out.
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }


    public ZHAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context,attrs, Res.DefaultStyles.buttonStyle);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Recording the id makes it win over theme and style values when resetStyle resolves the
        // background.
        getStyleHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        getStyleHelper().setExplicitValue(Res.AttrIds.textAppearance, resid);
    }

    @Override
    public void setTextAppearance(int resid) {
        // Routes to the two-argument version, so the id is recorded in one place.
        setTextAppearance(getContext(), resid);
    }

    @Override
    public void resetStyle() {
        // applyTextAppearance already runs applyStyle first.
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
