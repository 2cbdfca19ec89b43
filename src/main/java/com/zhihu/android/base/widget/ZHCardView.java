/*
 * Card view that tracks its card background color as a resource id and reapplies it in resetStyle,
 * together with the theme overlay, background and foreground.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res;

public class ZHCardView extends CardView implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
    }

    public ZHCardView(Context context, AttributeSet attrs) {
        // With defStyleAttr 0, only the XML and its style attribute supply recorded values.
        this(context, attrs, 0);
    }


    /**
     * The argument is treated as a color resource id, not a color int: it is stored as the
     * explicit value and turned into a ColorStateList through ContextCompat.
     */
    public void setCardColor(int color) {
        getStyleHelper().setExplicitValue(Res.AttrIds.cardBackgroundColor, color);
        super.setCardBackgroundColor(getStyleHelper().getColorStateList(Res.AttrIds.cardBackgroundColor,null));
    }


    @Override
    public void resetStyle() {
        getStyleHelper().applyStyle();
        // The resolved id may come from a theme attribute; passing it through setCardColor stores
        // it as the explicit value.
        int cardColor = getStyleHelper().resolveAttr(Res.AttrIds.cardBackgroundColor);
        if (cardColor > 0) {
            setCardColor(cardColor);
        }
        getStyleHelper().refresh();
    }

    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }
}
