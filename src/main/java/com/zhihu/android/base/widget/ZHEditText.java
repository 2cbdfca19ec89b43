/*
 * An AppCompatEditText that takes part in theme switching. Outside edit mode it applies attributes
 * through a TextStyleHelper and tints its background from the resolved tint attribute. Background
 * and text appearance resources set in code are recorded. resetStyle reapplies the text
 * appearance, then the background tint, then refreshes.
 */
package com.zhihu.android.base.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zhihu.android.base.view.ThemeAware;
import com.zhihu.android.widget.Res.AttrIds;
import com.zhihu.android.widget.Res.DefaultStyles;

public class ZHEditText extends androidx.appcompat.widget.AppCompatEditText implements ThemeAware {

    TextStyleHelper styleHelper = null;

    public ZHEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        getStyleHelper().applyWithStyle(attrs, defStyleAttr);
        applyBackgroundTint();
    }

    public ZHEditText(Context context, AttributeSet attrs) {
        // Uses the editTextStyle default style attribute instead of 0, so views inflated from XML
        // still get the theme's edit text style.
        this(context, attrs, DefaultStyles.editTextStyle);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        getStyleHelper().setExplicitValue(AttrIds.background, resid);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Recorded after super applies it, so the helper keeps the text appearance that was set in
        // code.
        getStyleHelper().setExplicitValue(AttrIds.textAppearance, resId);
    }

    @Override
    public void setTextAppearance(int resId) {
        // Forwards to the two-argument overload so the recording happens in one place.
        setTextAppearance(getContext(), resId);
    }

    private void applyBackgroundTint() {
        int tintResource = getStyleHelper().resolveAttr(AttrIds.tintColor);
        // A resource id of 0 or below means the attribute did not resolve, and the background
        // keeps its own colors.
        if (tintResource > 0) {
            int color = getResources().getColor(tintResource);
            Drawable drawable = getBackground();
            if (drawable != null) {
                // mutate gives this view its own drawable state. The SRC_IN filter paints every
                // visible pixel in the tint color, and without mutate this would spread to other
                // views sharing the drawable.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void resetStyle() {
        getStyleHelper().applyTextAppearance();
        applyBackgroundTint();
        getStyleHelper().refresh();
    }

    public TextStyleHelper getStyleHelper() {
        if (styleHelper == null) {
            styleHelper = new TextStyleHelper(this);
        }
        return styleHelper;
    }
}
