/*
 * An AppCompatRadioButton that takes part in theme switching. Outside edit mode it applies
 * attributes through a lazily created TextStyleHelper and records background and text appearance
 * resources set in code. resetStyle reapplies the text appearance and then refreshes.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;
import com.zhihu.android.widget.Res.DefaultStyles;

public class ZHRadioButton extends androidx.appcompat.widget.AppCompatRadioButton implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHRadioButton(Context context, AttributeSet attrs) {
        // Defaults to the radioButtonStyle theme attribute, so XML inflation keeps the theme's
        // radio button style.
        this(context, attrs, DefaultStyles.radioButtonStyle);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(AttrIds.background, resid);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Recorded after super applies it, so the helper keeps the text appearance set in code.
        getStyleHelper().setExplicitValue(AttrIds.textAppearance, resId);
    }

    @Override
    public void setTextAppearance(int resId) {
        // Forwards to the two-argument overload so the recording happens in one place.
        setTextAppearance(getContext(), resId);
    }

    @Override
    public void resetStyle() {
        // Reapplies through applyTextAppearance rather than applyStyle, as ZHEditText does.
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
