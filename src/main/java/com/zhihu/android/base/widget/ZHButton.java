/*
 * Button whose styling is kept in a TextStyleHelper: the constructor has it read the view's
 * attributes, setBackgroundResource and setTextAppearance record their ids in it as explicit
 * values, and resetStyle, run on a theme switch, has it apply the text appearance again and
 * refresh.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

/**
 * Button that re-applies its background, text appearance, text color and text size when the
 * theme changes. ViewInflater puts it in place of "Button" tags.
 */
public class ZHButton extends AppCompatButton implements ThemeAware {

    /**
     * Java runs this initializer after the super constructor returns, so a helper made by an
     * override called during that constructor is dropped here and getStyleHelper makes a new one.
     */
    TextStyleHelper styleHelper = null;

    public ZHButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout previews skip the helper and keep plain framework styling.
        if (isInEditMode()) {
            return;
        }
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHButton(Context context, AttributeSet attrs) {
        // The shared button style attribute is the default, so attributes the XML leaves unset
        // come from that style.
        this(context, attrs, Res.DefaultStyles.buttonStyle);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(Res.AttrIds.background, resid);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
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
